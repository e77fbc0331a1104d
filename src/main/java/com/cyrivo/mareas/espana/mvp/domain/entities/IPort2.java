package com.cyrivo.mareas.espana.mvp.domain.entities;

/**
 * A port whose coordinates are strings and which is tied to a town ID.
 */
public interface IPort2 {
    String getCodeName();
    String getLat();
    String getLng();
    String getName();

    int getTownId();
}
