/*
 * Contract for favorites, which are known only by a string id.
 */
package com.alrofen.transit.shared.mvp.domain.entities.contracts;

public interface IFavorite {
    String getId();
}
