/*
 * Pairs a date string with a list; the out variance lets a DatedList of a subtype stand in for one
 * of its supertype.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

data class DatedList<out T>(
    val dateString: String,
    val list: List<T>
)
