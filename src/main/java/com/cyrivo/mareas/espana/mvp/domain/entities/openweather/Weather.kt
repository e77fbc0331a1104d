package com.cyrivo.mareas.espana.mvp.domain.entities.openweather

import java.io.Serializable

/** Condition code (e.g. 800), icon name (e.g. "01d") and text, in the requested language. */
data class Weather(val id: Int? = null, val icon: String? = null, val description: String? = null) : Serializable

/** Temperature in °C (metric units are requested), pressure in hPa, humidity in %. */
data class Main(val temp: Double? = null, val pressure: Double? = null, val humidity: Double? = null) : Serializable

/** Wind speed in m/s and direction in degrees. */
data class Wind(val speed: Double? = null, val deg: Double? = null) : Serializable
