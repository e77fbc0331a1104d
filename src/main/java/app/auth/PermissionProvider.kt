/*
 * Checks and requests runtime permissions, mapping each Permission value to an Android manifest
 * permission. A request for a permission that is already granted resumes at once. Otherwise it
 * installs a one-shot listener in the shared listener field and launches PermissionsActivity. The
 * coroutine then stays suspended until onGranted or onDenied is called on that listener.
 */
package app.auth

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.alrofen.transit.shared.lib.ui.PermissionsActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import permissions.PermissionsProvider
import permissions.PermissionsProvider.Permission

class PermissionProvider(
	private val context: Context,
) : PermissionsProvider {

	var listener: PermissionListener? = null

	private fun transformPermission(
		permission: Permission,
	) = when (permission) {
		Permission.Camera -> android.Manifest.permission.CAMERA
		// Location maps to coarse location only, not fine location.
		Permission.Location -> android.Manifest.permission.ACCESS_COARSE_LOCATION
	}

	override fun isGranted(
		permission: Permission,
	) = ContextCompat.checkSelfPermission(
		context,
		transformPermission(permission),
	) == PackageManager.PERMISSION_GRANTED

	@SuppressLint("InlinedApi")
	override suspend fun request(
		permission: Permission,
	) = suspendCoroutine<PermissionsProvider.RequestResult> { cont ->

		if (isGranted(permission)) {
			cont.resume(PermissionsProvider.RequestResult.Granted)
		} else {
			listener = object : PermissionListener {
				override fun onGranted() {
					cont.resume(PermissionsProvider.RequestResult.Granted)
					// Clearing the field after resuming lets the next request install its own
					// listener.
					listener = null
				}

				override fun onDenied() {
					cont.resume(PermissionsProvider.RequestResult.Denied)
					listener = null
				}
			}

			PermissionsActivity.request(
				context,
				transformPermission(permission)
			)
		}
	}

	interface PermissionListener {
		fun onGranted()
		fun onDenied()
	}
}
