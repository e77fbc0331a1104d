/*
 * Shows a driving route on a map from the user's last known location to one selected beach or
 * port, and offers a button that opens external turn-by-turn navigation. onCreate asks the
 * presenter to load the place and, one second after the map is ready, tells it the map has loaded.
 * The presenter's view callbacks then do the drawing. showBeachAndPort adds the marker, fills the
 * shared bounds builder and starts the directions request, whose response is drawn as a polyline
 * before the presenter is notified. showNavigationButton relies on mapboxMap being set and on the
 * bounds builder already holding both points.
 */
package com.cyrivo.mareas.espana.app.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import base.BaseActivity
import com.google.android.material.snackbar.Snackbar
import logging.Logger
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.app.utils.ActivityUtils
import com.cyrivo.mareas.espana.mvp.presenters.DirectionsPresenter
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.LocationPoint
import com.cyrivo.mareas.espana.mvp.domain.entities.Port2
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.annotations.Icon
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.services.api.directions.v5.MapboxDirections
import com.mapbox.services.api.directions.v5.models.DirectionsResponse
import com.mapbox.services.api.directions.v5.models.DirectionsRoute
import com.mapbox.services.commons.geojson.LineString
import com.mapbox.services.Constants
import com.mapbox.services.commons.models.Position
import geo.parseDms
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DirectionsActivity : BaseActivity(), DirectionsPresenter.DirectionsView {

    /**
     * The presenter is given this activity as its view and is released in onDestroy.
     */
    private val presenter = DirectionsPresenter(this)
    /**
     * Shared between the two view callbacks: showBeachAndPort adds the user's position and the
     * destination, and showNavigationButton builds the bounds to frame both.
     */
    private val boundsBuilder = LatLngBounds.Builder()

    /**
     * Assigned only in onMapReady, so any callback that reaches it before the map is ready throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapboxMap: MapboxMap
    /**
     * Lazy so the lookup runs after setContentView has inflated the layout.
     */
    private val mapView by lazy { findViewById<MapView>(R.id.mapView) }
    /** The directions request, cancelled when the screen is destroyed. */
    private var directionsClient: MapboxDirections? = null

    fun getPresenter() :DirectionsPresenter = presenter



    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Mapbox must be initialised with the access token before the layout containing the
        // MapView is inflated.
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token))
        setContentView(R.layout.activity_directions)


        // An id of 0 is the default when the extra is absent, so it means no beach and the port
        // code name is tried instead. If neither extra is present, nothing is loaded.
        val beachId: Int = intent.getIntExtra("BEACH_ID", 0)
        if (beachId != 0) {
            presenter.loadBeach(beachId)
        } else {
            intent.getStringExtra("PORT_CODENAME")?.let { presenter.loadPort(it) }
        }

        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(mapboxMap: MapboxMap) {
                this@DirectionsActivity.mapboxMap = mapboxMap
                this@DirectionsActivity.mapboxMap.setMyLocationEnabled(true)
                // The presenter is told the map is loaded 1000 ms after the map becomes ready, not
                // at once.
                mapView.postDelayed(Runnable { presenter.onMapLoaded() }, 1000)

            }
        })
        val startRoutingBt = findViewById<Button>(R.id.startNavigationBt)
        // Stays hidden until showNavigationButton makes it visible.
        startRoutingBt.visibility = View.GONE

    }


    override fun showBeachAndPort(selectedBeachPort: IBeachPort2, lastKnownLocation: LocationPoint) {

        // Position takes longitude first and latitude second, the reverse of LatLng.
        val origin = Position.fromCoordinates(lastKnownLocation.lng, lastKnownLocation.lat)

        val latLng: LatLng
        val name: String?
        val icon: Icon
        // Beaches store coordinates as DMS strings that are parsed, while ports store plain
        // numeric strings. Any other implementation throws, so the marker and route are never
        // drawn.
        when (selectedBeachPort) {
            is Beach2 -> {
                val lat = selectedBeachPort.latitud.parseDms()
                val lng = selectedBeachPort.longitud.parseDms()
                latLng = LatLng(lat, lng)
                name = selectedBeachPort.nombre
                icon = IconFactory.getInstance(this).fromResource((R.drawable.ic_marker_beach))
            }
            is Port2 -> {
                val lat = selectedBeachPort.lat.toDouble()
                val lng = selectedBeachPort.lng.toDouble()
                latLng = LatLng(lat, lng)
                name = selectedBeachPort.name
                icon = IconFactory.getInstance(this).fromResource((R.drawable.ic_marker_port))
            }
            else -> {
                throw IllegalArgumentException("not a valid class")
            }
        }

        // Rebuilt longitude-first for the directions request from the LatLng just chosen.
        val destination = com.mapbox.services.commons.models.Position.fromCoordinates(latLng.longitude, latLng.latitude)

        //add marker on map
        mapboxMap.addMarker(MarkerViewOptions().position(LatLng(destination.latitude, destination.longitude)).snippet(name).icon(icon))


        // calculate boundaries for showing the whole route
        boundsBuilder.include(LatLng(lastKnownLocation.lat, lastKnownLocation.lng))
        // After both includes, the bounds span origin and destination, for example a user at 36.5
        // and a port at 36.7 give a latitude range of 36.5 to 36.7.
        boundsBuilder.include(latLng)


        try {
            // Requests the driving profile. The base URL can be overridden through the JVM system
            // property "directions.url" and otherwise falls back to the default Mapbox API URL.
            val client = MapboxDirections.Builder<MapboxDirections.Builder<*>>()
                    .setOrigin(origin)
                    .setDestination(destination)
                    .setProfile("driving")
                    .setAccessToken(Mapbox.getAccessToken())
                    .setBaseUrl(System.getProperty("directions.url", Constants.BASE_API_URL))
                    .build()

            // Kept so onDestroy can cancel the request if it is still in flight.
            directionsClient = client
            client.enqueueCall(object : Callback<DirectionsResponse> {
                override fun onResponse(call: Call<DirectionsResponse>, response: Response<DirectionsResponse>) {

                    Logger.info("Response code: " + response.code())

                    // Retrofit returns a null body for non-2xx responses, such as a rejected
                    // access token.
                    val currentRoute = response.body()

                    if (currentRoute == null) {
                        Logger.warning("No routes found, make sure you set the right user and access token.")
                        val startRoutingBt = findViewById<Button>(R.id.startNavigationBt)
                        Snackbar.make(startRoutingBt, "No routes found, make sure you set the right user and access token.", Snackbar.LENGTH_LONG).show()
                        // The screen closes after 4000 ms so the snackbar can be read first.
                        ActivityUtils.finishWithDelay(this@DirectionsActivity, 4000)
                        return
                    } else if (currentRoute.routes.size < 1) {
                        val startRoutingBt = findViewById<Button>(R.id.startNavigationBt)
                        Snackbar.make(startRoutingBt, getString(R.string.no_routes_found_snackbar), Snackbar.LENGTH_LONG).show()
                        Logger.warning("No routes found")
                        ActivityUtils.finishWithDelay(this@DirectionsActivity, 4000)
                        return
                    }

                    // Get the directions route
                    val route = currentRoute.routes[0]

                    Logger.info("Distance: " + route.distance)

                    // Draw the route on the map
                    drawRoute(route)
                }

                // Reached on network errors and on cancellation.
                override fun onFailure(call: Call<DirectionsResponse>, throwable: Throwable) {
                    // Cancelled at destroy: the screen is gone.
                    if (call.isCanceled) return
                    // Only a real failure shows the message and closes the screen.
                    Logger.error("Error: " + throwable.message, throwable)
                    val startRoutingBt = findViewById<Button>(R.id.startNavigationBt)
                    Snackbar.make(startRoutingBt, getString(R.string.no_routes_found_snackbar), Snackbar.LENGTH_LONG).show()
                    ActivityUtils.finishWithDelay(this@DirectionsActivity, 4000)

                }
            })


        } catch (ex: Exception) {
            // Catches exceptions thrown synchronously while building or enqueueing the request,
            // such as an invalid request. Errors raised later arrive through onFailure instead.
            Logger.error("Error: " + ex.message, ex)
            val startRoutingBt = findViewById<Button>(R.id.startNavigationBt)
            Snackbar.make(startRoutingBt, getString(R.string.no_routes_found_snackbar), Snackbar.LENGTH_LONG).show()
            ActivityUtils.finishWithDelay(this, 4000)

        }

    }


    /**
     * Computes the destination the same way as showBeachAndPort, and throws likewise for an
     * unknown type.
     */
    override fun showNavigationButton(selectedBeachPort: IBeachPort2) {
        val destination: LatLng
        when (selectedBeachPort) {
            is Beach2 -> {
                val lat = selectedBeachPort.latitud.parseDms()
                val lng = selectedBeachPort.longitud.parseDms()
                destination = LatLng(lat, lng)

            }
            is Port2 -> {
                val lat = selectedBeachPort.lat.toDouble()
                val lng = selectedBeachPort.lng.toDouble()
                destination = LatLng(lat, lng)
            }
            else -> {
                throw IllegalArgumentException("Not a valid class")
            }

        }

        //Show Navigation Button
        val startRoutingBt = findViewById<Button>(R.id.startNavigationBt)
        startRoutingBt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    // The google.navigation URI starts navigation to the latitude,longitude pair,
                    // and mode=d selects driving.
                    val uri = "google.navigation:q=${destination.latitude},${destination.longitude}&mode=d"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    // Pinning the package means startActivity throws ActivityNotFoundException
                    // when Google Maps is not installed, which the catch turns into a snackbar.
                    intent.setPackage("com.google.android.apps.maps")
                    startActivity(intent)
                } catch (e: Exception) {
                    val startRoutingBt = findViewById<Button>(R.id.startNavigationBt)
                    Snackbar.make(startRoutingBt, "Turn by Turn Navigation is not Available", Snackbar.LENGTH_SHORT).show()
                }
            }
        })


        startRoutingBt.visibility = View.VISIBLE
        // Fits the route's bounds with 200 px padding over a 3000 ms animation. The builder needs
        // the points added in showBeachAndPort.
        mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200), 3000)
    }


    /**
     * Decodes the route's encoded polyline with six-digit precision, so an encoded value of
     * 36123456 becomes 36.123456 degrees. It then draws the points as one 5-wide line in the
     * primary colour.
     */
    private fun drawRoute(route: DirectionsRoute) {
        // Convert LineString coordinates into LatLng[]
        val lineString = LineString.fromPolyline(route.geometry, Constants.PRECISION_6)
        val coordinates = lineString.coordinates
        val points = Array<LatLng>(coordinates.size) { i -> LatLng(coordinates[i].latitude, coordinates[i].longitude) }

        // Draw Points on MapView
        mapboxMap.addPolyline(PolylineOptions()
                .add(*points)
                .color(ContextCompat.getColor(this, R.color.colorPrimary))
                .width(5.toFloat()))
        // Signals the presenter only after the polyline is on the map.
        presenter.onRouteDrawn()

    }


    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        // The slide-out animation applies only when the activity is finishing, not when it is
        // merely paused.
        if (isFinishing) { //Determines if the activity is finishing
            // Apply unique animation for this activity
            overridePendingTransition(R.anim.activity_stay, R.anim.slide_out_right)
        }
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling makes onFailure see isCanceled and return, so no snackbar or delayed finish
        // runs on a destroyed screen.
        directionsClient?.cancelCall()
        mapView.onDestroy()
        presenter.destroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView restore its camera and state when the activity is recreated.
        mapView.onSaveInstanceState(outState)
    }

}
