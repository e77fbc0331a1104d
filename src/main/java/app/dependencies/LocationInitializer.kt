/*
 * Implements LocationService by creating a LocationProvider from the Context and building a
 * balanced-power location request during construction.
 */
package app.dependencies

import android.content.Context
import app.auth.LocationProvider
import com.google.android.gms.location.LocationRequest
import services.LocationService

class LocationInitializer(context: Context): LocationService {
    init {

        LocationProvider(context)

        // 10 * 1000L is ten seconds in milliseconds, used for both intervals.
        val locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)    // set the priority of the request
                .setInterval(10 * 1000L)
                .setFastestInterval(10 * 1000L)
    }
}
