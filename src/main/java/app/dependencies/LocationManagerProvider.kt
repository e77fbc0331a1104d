package app.dependencies

import android.content.Context
import services.LocationProvider

class LocationManagerProvider(val context: Context): LocationProvider {

    /**
     * Lazy so the system service is fetched only on first use, not at construction.
     */
    private val locationManager: Lazy<android.location.LocationManager> = lazy{context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager}
}
