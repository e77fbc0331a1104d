/*
 * Wraps a list of id strings, so data-class equality compares those lists element by element.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

data class Intersection(
    val ids: List<String>
)
