/*
 * A position given as latitude and longitude strings.
 */
package com.alrofen.transit.shared.mvp.domain.entities.contracts;

public interface ILocalizable {
    String getLat();

    String getLng();
}
