// Stand-in for the Maps SDK v3 beta's GoogleMap, MapView and CameraUpdateFactory
// (com.google.android.libraries.maps is not served). The map keeps its markers, camera and
// listeners: getMapAsync answers on the main looper, a camera animation ends at once and reports
// onFinish, a tap near a marker calls the marker click listener. MapView draws the sea and the
// markers as dots around the camera target; there are no tiles.
package com.google.android.libraries.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.google.android.libraries.maps.model.CameraPosition
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.Marker
import com.google.android.libraries.maps.model.MarkerOptions
import kotlin.math.hypot
import kotlin.math.pow

class CameraUpdate internal constructor(internal val position: CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(CameraPosition(latLng, zoom))
}

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}

class GoogleMap internal constructor(private val view: MapView) {
    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    private val kept = mutableListOf<Marker>()
    private var markerClickListener: OnMarkerClickListener? = null

    /** The markers on the map, oldest first. */
    val markers: List<Marker> get() = kept.toList()

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    var isMyLocationEnabled = false
        private set

    /**
     * No permission check here; the real map throws SecurityException without a location
     * permission.
     */
    fun setMyLocationEnabled(enabled: Boolean) {
        isMyLocationEnabled = enabled
    }

    fun addMarker(options: MarkerOptions): Marker =
        Marker(options) { kept.remove(it); view.invalidate() }.also { kept.add(it); view.invalidate() }

    fun clear() {
        kept.clear()
        view.invalidate()
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.position
        view.invalidate()
    }

    /**
     * This jumps at once; the real map animates and calls onCancel if it is interrupted.
     */
    fun animateCamera(update: CameraUpdate, callback: CancelableCallback?) {
        moveCamera(update)
        view.post { callback?.onFinish() }
    }

    /** What a tap on the marker does: its listener, or nothing when there is none. */
    fun performMarkerClick(marker: Marker): Boolean = markerClickListener?.onMarkerClick(marker) ?: false

    internal fun screenPoint(latLng: LatLng): Pair<Float, Float> {
        val pixelsPerDegree = 256.0 * 2.0.pow(cameraPosition.zoom.toDouble()) / 360.0
        return Pair(
            (view.width / 2 + (latLng.longitude - cameraPosition.target.longitude) * pixelsPerDegree).toFloat(),
            (view.height / 2 - (latLng.latitude - cameraPosition.target.latitude) * pixelsPerDegree).toFloat()
        )
    }
}

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val map = GoogleMap(this)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 8 * resources.displayMetrics.density

    init {
        setWillNotDraw(false)
    }

    /**
     * These do nothing here; the real MapView must be handed each of them to load and release the
     * map.
     */
    fun onCreate(savedInstanceState: Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
    fun onLowMemory() {}
    fun onSaveInstanceState(outState: Bundle) {}

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.rgb(170, 211, 223))
        paint.color = Color.rgb(200, 40, 40)
        map.markers.forEach { val (x, y) = map.screenPoint(it.position); canvas.drawCircle(x, y, radius, paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val hit = map.markers.lastOrNull {
            val (x, y) = map.screenPoint(it.position)
            hypot(x - event.x, y - event.y) <= 2 * radius
        }
        return hit != null && map.performMarkerClick(hit)
    }
}
