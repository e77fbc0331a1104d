package services

import com.cyrivo.mareas.espana.mvp.domain.entities.SunAndMoonData
import io.reactivex.Single
import org.joda.time.DateTime

/** Sun and moon times and positions at a place for an instant. */
interface SunAndMoonDataProvider {
    /**
     * Returns a Single, so callers must subscribe to it or await it to get the data.
     */
    fun getSunAndMoonData(time: DateTime, lat: Double, lng: Double): Single<SunAndMoonData>
}
