/*
 * Reports whether Google Play services can be used, running the availability check on the IO
 * dispatcher. The result code maps to three states: SUCCESS becomes Available, an error the user
 * can resolve becomes UserResolvable, and every other code becomes Unavailable.
 */
package app.auth

import android.content.Context
import services.Compatibility
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayServicesChecker(
    val context: Context,
) : Compatibility {

    override suspend fun currentStateAsync() =
        withContext(Dispatchers.IO) {
            val api: GoogleApiAvailability = GoogleApiAvailability.getInstance()

            when (val code = api.isGooglePlayServicesAvailable(context)) {
                ConnectionResult.SUCCESS -> Compatibility.Availability.Available
                else -> when {
                    api.isUserResolvableError(code) -> Compatibility.Availability.UserResolvable
                    else -> Compatibility.Availability.Unavailable
                }
            }
        }
}
