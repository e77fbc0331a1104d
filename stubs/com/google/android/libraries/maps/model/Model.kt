// Stand-in for the Maps SDK v3 beta's model classes (com.google.android.libraries.maps is not
// served): positions, marker options and kept markers, icons by resource id.
package com.google.android.libraries.maps.model

/**
 * There is no clamping of latitude or wrapping of longitude here, unlike the Maps SDK.
 */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)

class BitmapDescriptor internal constructor(val resourceId: Int)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}

class MarkerOptions {
    internal var position: LatLng? = null
    internal var title: String? = null
    internal var icon: BitmapDescriptor? = null

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(title: String?) = apply { this.title = title }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

/** A marker the map keeps until it is removed or the map is cleared. */
class Marker internal constructor(options: MarkerOptions, private val onRemove: (Marker) -> Unit) {
    val position: LatLng = options.position!!
    val title: String? = options.title
    val icon: BitmapDescriptor? = options.icon
    var tag: Any? = null

    fun remove() = onRemove(this)
}
