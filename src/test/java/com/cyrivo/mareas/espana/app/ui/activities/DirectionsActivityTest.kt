/*
 * Tests DirectionsActivity for beach 502, with routes served by a local DirectionsServer whose
 * address reaches the app through the directions.url system property. Before the app starts, the
 * test makes Retrofit choose its Android platform, grants coarse location and simulates a GPS
 * location. It then waits for the navigate button and checks the marker, the route polyline, the
 * camera and the intent the button starts.
 */
package com.cyrivo.mareas.espana.app.ui.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import com.cyrivo.mareas.espana.R
import com.mapbox.mapboxsdk.geometry.LatLng
import localserver.DirectionsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import testing.startApp
import testing.stopApp
import testing.waitUntil
import java.io.File

/** The route screen opened for beach 502 (San Lorenzo, Gijón) of the shipped data, the device last seen in Oviedo. */
@RunWith(RobolectricTestRunner::class)
class DirectionsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = DirectionsServer(0, File("src/test/resources/servers/directions"))

    @After
    fun tearDown() {
        stopApp()
        server.close()
        System.clearProperty("directions.url")
    }

    @Test
    fun showsTheBeachAndTheRouteFromTheLastLocationAndNavigatesThere() {
        System.setProperty("directions.url", server.url)
        // The device's part: on Android's VM Retrofit answers on the main thread (it picks its platform by the VM's name)
        val vm = System.getProperty("java.vm.name")
        // The VM name is changed only while one builder is made and is restored at once; Retrofit
        // keeps the platform it found then for later builders.
        System.setProperty("java.vm.name", "Dalvik")
        Retrofit.Builder()
        System.setProperty("java.vm.name", vm)
        startApp()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 43.3619; longitude = -5.8494; time = System.currentTimeMillis()
        })

        val activity = Robolectric.buildActivity(DirectionsActivity::class.java,
            Intent(app, DirectionsActivity::class.java).putExtra("BEACH_ID", 502)).setup().get()
        val button = activity.findViewById<View>(R.id.startNavigationBt)
        // Waiting on the button keeps the map checks after the screen's asynchronous loading.
        waitUntil { button.visibility == View.VISIBLE }

        val marker = activity.mapboxMap.markers.single()
        assertEquals("San Lorenzo", marker.snippet)
        assertEquals(43.5413, marker.position.latitude, 1e-4)
        assertEquals(-5.6531, marker.position.longitude, 1e-4)
        val route = activity.mapboxMap.polylines.single().points
        // The route runs from the simulated location to the beach.
        assertEquals(listOf(LatLng(43.3619, -5.8494), LatLng(43.452, -5.779), LatLng(43.5413, -5.6531)),
            listOf(route.first(), route[2], route.last()))
        assertEquals(6, route.size)
        // The camera sits near the midpoint of start and beach: (43.3619 + 43.5413) / 2 ≈ 43.45.
        assertEquals(43.45, activity.mapboxMap.cameraPosition.target.latitude, 0.01)

        button.performClick()
        val navigation = shadowOf(activity).nextStartedActivity
        // Driving mode to the beach's coordinates, sent to the Google Maps package only.
        assertEquals("google.navigation:q=43.5413,-5.6531&mode=d", navigation.data.toString())
        assertEquals("com.google.android.apps.maps", navigation.`package`)
    }
}
