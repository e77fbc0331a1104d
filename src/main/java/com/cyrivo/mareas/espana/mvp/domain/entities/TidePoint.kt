/*
 * Value record pairing a UTC time with a tide height and coefficient for one port.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

import org.joda.time.DateTime

data class TidePoint(val dateUtc: DateTime, val height: Float, val coeff:Float, val portCodeName: String)
