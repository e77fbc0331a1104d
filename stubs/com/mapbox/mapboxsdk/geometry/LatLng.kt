// Stand-in for the legacy Mapbox Maps SDK 5.x's LatLng and LatLngBounds (see Mapbox.kt for why).
package com.mapbox.mapboxsdk.geometry

data class LatLng(val latitude: Double, val longitude: Double)

/** The smallest box holding the points it was built from. */
data class LatLngBounds(val latNorth: Double, val lonEast: Double, val latSouth: Double, val lonWest: Double) {
    val center: LatLng get() = LatLng((latNorth + latSouth) / 2, (lonEast + lonWest) / 2)

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(latLng: LatLng) = apply { points += latLng }

        /** Fails, as the SDK does, with fewer than two points. */
        fun build(): LatLngBounds {
            check(points.size >= 2) { "Cannot create a LatLngBounds from less than 2 points" }
            return LatLngBounds(points.maxOf { it.latitude }, points.maxOf { it.longitude },
                points.minOf { it.latitude }, points.minOf { it.longitude })
        }
    }
}
