/*
 * Contract for objects that carry a human-facing identifier string.
 */
package com.alrofen.transit.shared.mvp.domain.entities.contracts;

public interface IHumanIdentifiable {
    String getHumanId();
}
