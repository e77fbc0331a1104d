/*
 * Base type for a location that exposes a LocationPoint through one abstract getter.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities;

public abstract class BeachPortLocation {
    public abstract LocationPoint getLocationPoint();
}
