/*
 * Checks whether Google Play Services is usable on the device, then runs a success callback or
 * ends the activity. Call start first to supply the activity and the callback. checkPlayServices
 * then runs the check. A user-resolvable error opens the library's dialog with REQUEST_CODE, and
 * the host activity routes that result back through isResolutionRequest and onActivityResult.
 */
package app.auth.ui

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.alrofen.transit.shared.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

internal class PlayServicesChecker {

    lateinit var activity: AppCompatActivity
    lateinit var successAction: () -> Unit

    fun start(activity: AppCompatActivity, onUserFixedCompatibility: () -> Unit) {
        this.activity = activity
        this.successAction = onUserFixedCompatibility
    }

    fun checkPlayServices() {
        val instance = GoogleApiAvailability.getInstance()
        val resultCode = instance.isGooglePlayServicesAvailable(activity)

        // A non-resolvable error shows the error and finishes the activity.
        if (resultCode != ConnectionResult.SUCCESS) {
            // getErrorDialog may return null, and then nothing is shown and neither callback runs.
            if (instance.isUserResolvableError(resultCode)) {
                instance.getErrorDialog(
                    activity,
                    resultCode,
                    REQUEST_CODE
                )?.show()
            } else {
                showErrorAndFinish()
            }
        } else {
            successAction()
        }
    }

    /**
     * Handles the result of the Play Services resolution started with [REQUEST_CODE].
     */
    fun onActivityResult(resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, cancellation included, ends the activity, and data is
        // never read.
        if (resultCode == Activity.RESULT_OK) {
            successAction()
        } else {
            showErrorAndFinish()
        }
    }

    fun showErrorAndFinish() {
        Toast.makeText(
            activity, activity.getString(R.string.play_services_error_message), Toast.LENGTH_LONG
        ).show()
        activity.finish()
    }

    fun isResolutionRequest(requestCode: Int): Boolean {
        // Lets the host pick out the result of this class's resolution dialog from its other
        // requests.
        return REQUEST_CODE == requestCode
    }

    companion object {
        private const val REQUEST_CODE = 2015
    }
}
