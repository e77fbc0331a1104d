/*
 * Base for converters that turn an input of type E into a T.
 */
package com.alrofen.transit.shared.mvp.domain.entities;

public abstract class Mapper<E, T> {
    public abstract T mapFrom(E input);
}
