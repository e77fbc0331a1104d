/*
 * Joins id, human id and description into one item contract.
 */
package com.alrofen.transit.shared.mvp.domain.entities.contracts;

public interface IItem extends IIdentifiable, IHumanIdentifiable, IDescriptible {
}
