/*
 * Immutable geographic point; altitude, provider and UTC timestamp default when omitted.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

import org.joda.time.DateTime

data class LocationPoint(
    val lat: Double,
    val lng: Double,
    val alt: Double = 0.0,
    val provider: String = "none",
    val utcDate: DateTime? = null
)
