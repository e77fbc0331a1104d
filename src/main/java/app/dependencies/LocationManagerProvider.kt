/*
 * Supplies the newest last-known device location across enabled providers and converts it to a
 * LocationPoint with a UTC timestamp. The system LocationManager is fetched lazily on first use.
 */
package app.dependencies

import android.content.Context
import com.cyrivo.mareas.espana.mvp.domain.entities.LocationPoint
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import services.LocationProvider

class LocationManagerProvider(val context: Context): LocationProvider {

    private val locationManager: Lazy<android.location.LocationManager> = lazy{context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager}

    // getProviders(true) lists only the enabled providers the app has the permission for.
    override fun getLastKnownLocation(): LocationPoint? = with(locationManager.value) {
        // Providers with no cached fix return null and are dropped, and the fix with the largest
        // time wins. If there are no providers or no fixes, the result is null.
        getProviders(true).mapNotNull { getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?.let { LocationPoint(it.latitude, it.longitude, it.altitude, it.provider ?: "none", DateTime(it.time, DateTimeZone.UTC)) }
    }
}
