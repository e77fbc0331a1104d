package app.auth

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.a_2
import app.dependencies.PermissionSource
import app.dependencies.PermissionSource.Permission
import com.alrofen.transit.shared.lib.ui.PermissionsActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PermissionProvider(
	private val context: Context,
) : PermissionSource {

	var listener: PermissionListener? = null

	private fun transformPermission(
		permission: Permission,
	) = when (permission) {
		Permission.Camera -> android.Manifest.permission.CAMERA
		// Location maps only to coarse location; fine location is never requested.
		Permission.Location -> android.Manifest.permission.ACCESS_COARSE_LOCATION
	}

	override fun isGranted(
		permission: Permission,
	) = a_2.a(
		context,
		transformPermission(permission),
	) == PackageManager.PERMISSION_GRANTED

	@SuppressLint("InlinedApi")
	override suspend fun requestPermission(
		permission: Permission,
	) = suspendCoroutine<PermissionSource.PermissionResult> { cont ->

		if (isGranted(permission)) {
			// Already granted: resumes at once without launching PermissionsActivity.
			cont.resume(PermissionSource.PermissionResult.Granted)
		} else {
			// Each request replaces any earlier listener. The listener clears itself after
			// resuming.
			listener = object : PermissionListener {
				override fun onGranted() {
					cont.resume(PermissionSource.PermissionResult.Granted)
					listener = null
				}

				override fun onDenied() {
					cont.resume(PermissionSource.PermissionResult.Denied)
					listener = null
				}
			}

			// The coroutine stays suspended until onGranted or onDenied is called on the current
			// listener.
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
