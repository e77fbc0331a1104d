package app.beach.presenter

import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import kotlinx.coroutines.launch
import data.BeachDataRepository
import geo.parseDms
import services.IntentLauncher

/**
 * Presenter for the geographic and environmental information screen.
 * It shows location details, description, environment data, and photos.
 *
 * @property view Geo-ambient view
 * @property navigator Intent launcher
 * @property dataRepository Photo data source
 */
class GeoAmbientPresenter(
    val view: GeoAmbientView,
    private val navigator: IntentLauncher,
    val dataRepository: BeachDataRepository
) : BasePresenter(view) {

    /** Most recently selected beach or port. */
    lateinit var selectedBeachPort: IBeachPort2

    /**
     * Keeps the photo URLs of the last load so openPhotos can hand them on; it stays empty until
     * a load returns items.
     */
    private val photoUrls: MutableList<String> = ArrayList()

    /**
     * Entry point that receives the selected beach or port and loads its environmental data and photos.
     *
     * @param beachPort Selected item
     */
    fun onBeachPortReceived(beachPort: IBeachPort2) {
        // Assigned before the type check, so an unsupported item replaces the previous selection
        // and then throws.
        selectedBeachPort = beachPort
        if (beachPort is Beach2) {
            view.showLocation(
                beachPort.nombre,
                beachPort.latitud.parseDms(),
                beachPort.longitud.parseDms()
            )
            view.showGeoInfo(
                beachPort.descripcion,
                beachPort.ancho,
                beachPort.largo,
                beachPort.composicion,
                beachPort.tipoArena,
                beachPort.fachadaLitoral,
                beachPort.municipio
            )
            // The photos load in a coroutine, so showLocation and showGeoInfo render first
            // and the list arrives later.
            launch {
                val id = beachPort.id
                val list = dataRepository.loadPhotoUrls(id)
                // The list and the view are replaced even when empty, so no earlier beach's items
                // stay shown or are handed on by openPhotos.
                photoUrls.clear()
                photoUrls.addAll(list)
                view.showPhotos(list)
            }
        } else {
            throw IllegalStateException("Not yet implemented")
        }
    }

    /**
     * Opens the full list of photos.
     */
    fun openPhotos() {
        // Passes the live backing list; before any non-empty load completes this opens an empty
        // list.
        navigator.openList(photoUrls)
    }

    /**
     * View contract driven by this presenter.
     */
    interface GeoAmbientView : BaseView {
        /**
         * Renders location data for the selected item.
         *
         * @param name Beach or port name
         * @param latitude Latitude in decimal degrees
         * @param longitude Longitude in decimal degrees
         */
        fun showLocation(name: String, latitude: Double, longitude: Double)

        /**
         * Renders descriptive and environmental metadata for the selected item.
         *
         * @param description Description
         * @param width Beach width if available
         * @param length Beach length if available
         * @param composition Composition
         * @param sandType Sand type
         * @param coastFacade Maritime facade
         * @param municipality Municipality
         */
        fun showGeoInfo(
            description: String?,
            width: String?,
            length: String?,
            composition: String?,
            sandType: String?,
            coastFacade: String?,
            municipality: String?
        )

        /**
         * Renders the photos.
         *
         * @param items Photo URLs
         */
        fun showPhotos(items: List<String>)
    }
}
