/*
 * Keeps the beach chosen for the selection screen and passes it to the matching view method on
 * each click. onBeachPortReceived must run first: it stores the beach and shows it, and every
 * click handler reads that lateinit field, so a click before it throws
 * UninitializedPropertyAccessException. Ports are refused with IllegalStateException.
 */
package app.beach.presenter

import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.Port2

class BeachSelectionPresenter(private val view: BeachSelectionView) : BasePresenter(view) {

    /**
     * Set only in onBeachPortReceived and read by every click handler.
     */
    lateinit var selectedBeach: Beach2

    fun onBeachPortReceived(beachPort: IBeachPort2) {
        // Port2 is checked first; any other type that is not Beach2 fails the cast below with
        // ClassCastException instead.
        if (beachPort is Port2) {
            throw IllegalStateException("Not yet implemented")
        } else {
            selectedBeach = beachPort as Beach2
            view.showBeach(selectedBeach)
        }
    }

    /**
     * Each handler hands on the same stored beach without checking it and keeps no state of its
     * own.
     */
    fun onWeatherClick() { view.showWeather(selectedBeach) }
    fun onDirectionsClick() { view.showDirections(selectedBeach) }
    fun onTideClick() { view.showTide(selectedBeach) }
    fun onPhotosClick() { view.showPhotos(selectedBeach) }
    fun onShareClick() { view.shareBeach(selectedBeach) }
    fun onReviewsClick() { view.showReviews(selectedBeach) }
    fun onFavoriteClick() { view.showFavorite(selectedBeach) }
    fun onCameraClick() { view.showCamera(selectedBeach) }
    fun onInfoClick() { view.showInfo(selectedBeach) }
    fun onSafetyClick() { view.showSafety(selectedBeach) }
    fun onParkingClick() { view.showParking(selectedBeach) }
    fun onLifeguardClick() { view.showLifeguard(selectedBeach) }
    fun onMapClick() { view.showMap(selectedBeach) }
    fun onWebcamClick() { view.showWebcam(selectedBeach) }
    fun onNavigationClick() { view.showNavigation(selectedBeach) }

    interface BeachSelectionView : BaseView {
        fun showBeach(beach: Beach2)
        fun showWeather(beach: Beach2)
        fun showDirections(beach: Beach2)
        fun showNavigation(beach: Beach2)
        fun showTide(beach: Beach2)
        fun showPhotos(beach: Beach2)
        fun shareBeach(beach: Beach2)
        fun showReviews(beach: Beach2)
        fun showFavorite(beach: Beach2)
        fun showCamera(beach: Beach2)
        fun showInfo(beach: Beach2)
        fun showSafety(beach: Beach2)
        fun showParking(beach: Beach2)
        fun showLifeguard(beach: Beach2)
        fun showMap(beach: Beach2)
        fun showWebcam(beach: Beach2)
    }
}
