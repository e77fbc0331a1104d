// Stand-in for the legacy Mapbox Maps SDK 5.x's annotations (see Mapbox.kt for why): icons made
// from drawable resources, marker and polyline options, and the markers and polylines a map keeps.
package com.mapbox.mapboxsdk.annotations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.mapbox.mapboxsdk.geometry.LatLng

class Icon internal constructor(val bitmap: Bitmap)

class IconFactory private constructor(private val context: Context) {
    fun fromResource(resourceId: Int) = Icon(ContextCompat.getDrawable(context, resourceId)!!.toBitmap())

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = IconFactory(context.applicationContext)
    }
}

class MarkerViewOptions {
    var position: LatLng? = null
        private set
    var snippet: String? = null
        private set
    var icon: Icon? = null
        private set

    fun position(position: LatLng) = apply { this.position = position }
    fun snippet(snippet: String?) = apply { this.snippet = snippet }
    fun icon(icon: Icon?) = apply { this.icon = icon }
}

class PolylineOptions {
    val points = mutableListOf<LatLng>()
    var color = Color.BLACK
        private set
    var width = 10f
        private set

    fun add(vararg points: LatLng) = apply { this.points += points }
    fun color(color: Int) = apply { this.color = color }
    fun width(width: Float) = apply { this.width = width }
}

class Marker internal constructor(options: MarkerViewOptions) {
    val position: LatLng = options.position!!
    val snippet: String? = options.snippet
    val icon: Icon? = options.icon
}

class Polyline internal constructor(options: PolylineOptions) {
    val points: List<LatLng> = options.points.toList()
    val color: Int = options.color
    val width: Float = options.width
}
