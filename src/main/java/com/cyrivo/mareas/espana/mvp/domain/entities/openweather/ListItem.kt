package com.cyrivo.mareas.espana.mvp.domain.entities.openweather

import java.io.Serializable

/** One forecast step; dt is its time in Unix seconds. */
data class ListItem(
    val dt: Long? = null,
    val weather: List<Weather?>? = null,
    val main: Main? = null,
    val wind: Wind? = null,
) : Serializable
