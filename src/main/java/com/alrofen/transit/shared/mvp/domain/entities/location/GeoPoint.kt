/*
 * Double-precision coordinates; accuracy is optional, null when not supplied.
 */
package com.alrofen.transit.shared.mvp.domain.entities.location

data class GeoPoint(
    val lat: Double,
    val lng: Double,
    val accuracy: Float? = null
)
