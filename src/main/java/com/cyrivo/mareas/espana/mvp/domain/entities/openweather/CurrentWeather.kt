package com.cyrivo.mareas.espana.mvp.domain.entities.openweather

import java.io.Serializable

/**
 * OpenWeatherMap 2.5 "weather" answer: the conditions now at one place. Serializable so the
 * Beach tab can hand it to the weather detail screen in a Bundle.
 */
data class CurrentWeather(
    val weather: List<Weather?>? = null,
    val main: Main? = null,
    val wind: Wind? = null,
    val dt: Long? = null,
) : Serializable
