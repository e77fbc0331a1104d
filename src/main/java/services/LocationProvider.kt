package services

import com.cyrivo.mareas.espana.mvp.domain.entities.LocationPoint

/**
 * The device location source.
 */
interface LocationProvider {
    /** The newest location the device knows from the providers the app may read, or null. */
    fun getLastKnownLocation(): LocationPoint?
}
