package com.cyrivo.mareas.espana.mvp.domain.entities.openweather

import java.io.Serializable

/** OpenWeatherMap 2.5 "forecast" answer: one ListItem every three hours. */
data class ForecastWeather(val list: List<ListItem>? = null) : Serializable
