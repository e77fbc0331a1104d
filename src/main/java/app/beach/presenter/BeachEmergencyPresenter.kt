package app.beach.presenter

import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import geo.parseDms
import services.IntentLauncher

/**
 * Presenter for the beach emergency screen.
 * Manages actions like calling emergency, calling the medical center, and opening the map toward it.
 */
class BeachEmergencyPresenter(
    private val view: BeachEmergencyView,
    private val navigator: IntentLauncher
) {

    /**
     * Set only by showBeach; calling openHospitalMap or callHospital before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedBeachPort: IBeachPort2

    /**
     * Receives the selected beach or port and shows its location and medical center.
     */
    fun showBeach(beachPort: IBeachPort2) {
        // Stored before the type check, so a non-Beach2 item is still kept even though the method
        // then throws.
        selectedBeachPort = beachPort
        // Only Beach2 carries the hospital fields shown here; any other IBeachPort2 ends in
        // IllegalStateException.
        if (beachPort is Beach2) {
            view.showLocation(
                beachPort.nombre,
                beachPort.latitud.parseDms(),
                beachPort.longitud.parseDms()
            )
            view.showHospital(
                beachPort.hospital,
                beachPort.direccionHospi,
                beachPort.telefonoHospi,
                beachPort.distanciaHospital
            )
        } else {
            throw IllegalStateException("Not yet implemented")
        }
    }

    /**
     * Dials the emergency service (112).
     */
    fun callEmergency() {
        navigator.dial("112")
    }

    /**
     * Opens the map with the medical center's name and address.
     */
    fun openHospitalMap() {
        // Unchecked cast: a stored non-Beach2 item throws ClassCastException here instead of
        // IllegalStateException.
        val beach = selectedBeachPort as Beach2
        // A missing name or address is left out of the query.
        navigator.openMap(listOfNotNull(beach.hospital, beach.direccionHospi).joinToString(" "))
    }

    /**
     * Dials the medical center of the selected beach.
     */
    fun callHospital() {
        if (selectedBeachPort is Beach2) {
            // Without a phone there is nothing to dial.
            (selectedBeachPort as Beach2).telefonoHospi?.let { navigator.dial(it) }
        } else {
            throw IllegalStateException("Not yet implemented")
        }
    }

    interface BeachEmergencyView {
        fun showHospital(name: String?, address: String?, phone: String?, distance: String?)
        fun showLocation(name: String, latitude: Double, longitude: Double)
    }
}
