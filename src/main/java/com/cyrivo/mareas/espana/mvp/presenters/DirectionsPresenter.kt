package com.cyrivo.mareas.espana.mvp.presenters

import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.LocationPoint
import data.BeachDataRepository
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import services.LocationProvider

/**
 * Loads the beach or port of the directions screen and shows it with the last known location once
 * the map is loaded; the navigation button follows the drawn route.
 */
class DirectionsPresenter(private val view: DirectionsView) : BasePresenter(view), KoinComponent {
    private val dataRepository: BeachDataRepository by inject()
    private val locationProvider: LocationProvider by inject()

    /**
     * The place and the map can arrive in either order; both paths call showWhenReady, which goes
     * on only when both are there.
     */
    private var selectedBeachPort: IBeachPort2? = null
    private var mapLoaded = false

    fun loadBeach(id: Int) {
        launch { selectedBeachPort = dataRepository.getBeach(id); showWhenReady() }
    }

    fun loadPort(codeName: String) {
        launch { selectedBeachPort = dataRepository.getPort(codeName); showWhenReady() }
    }

    fun onMapLoaded() {
        mapLoaded = true
        showWhenReady()
    }

    /**
     * Does nothing until a place has loaded.
     */
    fun onRouteDrawn() {
        selectedBeachPort?.let { view.showNavigationButton(it) }
    }

    /** Runs once both the place and the map are there; without a known location there is no route. */
    private fun showWhenReady() {
        val beachPort = selectedBeachPort ?: return
        if (!mapLoaded) return
        // Read only at this moment; if it is null, nothing retries until loadBeach, loadPort or
        // onMapLoaded runs again.
        val location = locationProvider.getLastKnownLocation()
        if (location == null) {
            Logger.warning("No last known location")
            return
        }
        view.showBeachAndPort(beachPort, location)
    }

    interface DirectionsView : BaseView {
        fun showBeachAndPort(selectedBeachPort: IBeachPort2, lastKnownLocation: LocationPoint)
        fun showNavigationButton(selectedBeachPort: IBeachPort2)
    }
}
