/*
 * Implements LocationSource with a fused location client and a Geocoder. Both are built lazily
 * from the context, so neither is created until it is first used.
 */
package app.auth

import android.content.Context
import android.location.Geocoder
import app.dependencies.LocationSource
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class LocationProvider(
	val context: Context,
) : LocationSource {


	private val fusedLocationClient: FusedLocationProviderClient by lazy {
		LocationServices.getFusedLocationProviderClient(context)
	}

	private val geocoder by lazy {
		Geocoder(context)
	}
}
