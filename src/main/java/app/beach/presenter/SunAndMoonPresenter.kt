package app.beach.presenter

import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.SunAndMoonData
import logging.Logger
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import services.SunAndMoonDataProvider
import tides.PortClock

/**
 * Presenter para la pantalla de Sol y Luna de la App.
 * Gestiona la interacción entre el proveedor de datos de sol y luna y la vista.
 */
class SunAndMoonPresenter(
    private val view: SunAndMoonView, private val sunAndMoonDataProvider: SunAndMoonDataProvider) : BasePresenter(view) {

    /**
     * Carga y muestra los datos de sol y luna.
     */
    fun loadSunAndMoon(beachPort: IBeachPort2, utc: DateTime) {
        // The time zone comes from the coordinates, so both the header time and the sun and moon
        // data use the beach's local zone, not the device's.
        val coordinates = beachPort.locationPoint
        val timeZoneId = PortClock.zoneFor(coordinates)
        val localTime = PortClock.toLocalTime(utc,timeZoneId)

        // The local time is shown at once, before the asynchronous sun and moon request finishes.
        view.showLocalDateTime(localTime, beachPort.mainName)
        // The subscription is added to viewCache so it is tracked alongside the view.
        viewCache.add(sunAndMoonDataProvider.getSunAndMoonData(
                utc,
                coordinates.lat,
                coordinates.lng).subscribe(
                { data: SunAndMoonData -> handleSunAndMoonData(timeZoneId, data) },
                { e: Throwable -> handleLoadError(e) })
        )
    }

    /**
     * Passes the zone id on so the view can turn the provider's times into the beach's local time.
     */
    private fun handleSunAndMoonData(timeZoneId: String, sunAndMoonData: SunAndMoonData) {
        view.showSunAndMoonData(sunAndMoonData,timeZoneId)
    }

    /**
     * Errors are logged and reported to the view; nothing is retried.
     */
    private fun handleLoadError(throwable: Throwable) {
        Logger.d("getSunAndMoonDataForUtcDateAndCoordinatesSingle", throwable)
        view.showLoadError()
    }

    /**
     * Interfaz que define las acciones que la Vista puede realizar.
     */
    interface SunAndMoonView : BaseView {
        fun showSunAndMoonData(sunAndMoonData: SunAndMoonData, timeZone: String)
        fun showLoadError()
        fun showLocalDateTime(utcDateTime: LocalDateTime, name: String)
    }
}
