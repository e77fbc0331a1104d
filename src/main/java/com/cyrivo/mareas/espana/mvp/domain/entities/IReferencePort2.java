package com.cyrivo.mareas.espana.mvp.domain.entities;

/**
 * Links a beach (getPlayaId) to a port code at the distance given by getDistance.
 */
public interface IReferencePort2 {

    public double getDistance();

    public int getPlayaId();

    public String getPortCodeName();
}
