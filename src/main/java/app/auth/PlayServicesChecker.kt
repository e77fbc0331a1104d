package app.auth

import android.content.Context
import app.dependencies.Compatibility
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.withContext
import mb.y0_2

class PlayServicesChecker(
    val context: Context,
) : Compatibility {

    override suspend fun currentStateAsync() =
        withContext(y0_2.b()) {
            val api: GoogleApiAvailability = GoogleApiAvailability.getInstance()

            // Only SUCCESS maps to Available. Other codes become UserResolvable when the user can
            // fix them, else Unavailable.
            when (val code = api.isGooglePlayServicesAvailable(context)) {
                ConnectionResult.SUCCESS -> Compatibility.Availability.Available
                else -> when {
                    api.isUserResolvableError(code) -> Compatibility.Availability.UserResolvable
                    else -> Compatibility.Availability.Unavailable
                }
            }
        }
}
