/*
 * Contract for objects that supply a text description.
 */
package com.alrofen.transit.shared.mvp.domain.entities.contracts;

public interface IDescriptible {
    String getDescription();
}
