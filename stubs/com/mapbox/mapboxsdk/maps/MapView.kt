// Stand-in for the legacy Mapbox Maps SDK 5.x's MapView and MapboxMap (see ../Mapbox.kt for why).
// The map draws nothing; it keeps its markers, polylines, camera and my-location setting, and
// getMapAsync answers on the main looper.
package com.mapbox.mapboxsdk.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions
import com.mapbox.mapboxsdk.annotations.Polyline
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.geometry.LatLng

fun interface OnMapReadyCallback {
    fun onMapReady(mapboxMap: MapboxMap)
}

class MapboxMap internal constructor(private val view: MapView) {
    val markers = mutableListOf<Marker>()
    val polylines = mutableListOf<Polyline>()
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 0.0)
        private set
    var isMyLocationEnabled = false
        private set

    fun setMyLocationEnabled(enabled: Boolean) {
        isMyLocationEnabled = enabled
    }

    fun addMarker(options: MarkerViewOptions) = Marker(options).also { markers += it }

    fun addPolyline(options: PolylineOptions) = Polyline(options).also { polylines += it }

    /** Ends at once where [update] leads, whatever the duration. */
    fun animateCamera(update: CameraUpdate, durationMs: Int) {
        cameraPosition = update.getCameraPosition(view.width, view.height)
    }
}

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val map = MapboxMap(this)

    /**
     * These lifecycle calls do nothing here; the SDK's MapView starts, pauses and frees its map
     * renderer in them.
     */
    fun onCreate(savedInstanceState: Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onLowMemory() {}
    fun onDestroy() {}
    fun onSaveInstanceState(outState: Bundle) {}

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}
