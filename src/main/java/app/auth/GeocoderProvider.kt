/*
 * Implements PlaceGeocoder around an Android Geocoder that is created lazily from the context. It
 * exposes an optional listener for place selection, errors and dismissal.
 */
package app.auth

import android.content.Context
import android.location.Geocoder
import app.dependencies.PlaceGeocoder
import com.google.android.libraries.places.api.model.Place

class GeocoderProvider(
	private val context: Context,
) : PlaceGeocoder {


	private val geocoder by lazy {
		Geocoder(context)
	}

	interface GeocoderListener {
		fun onPlaceSelected(
			place: Place,
		)

		fun onPlaceError(
			error: String,
		)

		fun onDismissed()
	}

	var listener: GeocoderListener? = null

}
