/*
 * Contract for objects that carry a string identifier.
 */
package com.alrofen.transit.shared.mvp.domain.entities.contracts;

public interface IIdentifiable {
    String getId();
}
