// Stand-in for the legacy Mapbox Maps SDK 5.x's camera (see Mapbox.kt for why): a camera position
// and the update that frames a box of coordinates.
package com.mapbox.mapboxsdk.camera

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import kotlin.math.log2
import kotlin.math.max

data class CameraPosition(val target: LatLng, val zoom: Double)

/** Where the camera goes for a map of [width] x [height] pixels. */
fun interface CameraUpdate {
    fun getCameraPosition(width: Int, height: Int): CameraPosition
}

object CameraUpdateFactory {
    /** Centres [bounds] and zooms so that they fit inside [padding] pixels from each side (256-pixel tiles). */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { width, height ->
        val pixelsPerDegree = minOf(
            max(width - 2 * padding, 1) / max(bounds.lonEast - bounds.lonWest, 1e-9),
            max(height - 2 * padding, 1) / max(bounds.latNorth - bounds.latSouth, 1e-9)
        )
        CameraPosition(bounds.center, log2(pixelsPerDegree * 360 / 256))
    }
}
