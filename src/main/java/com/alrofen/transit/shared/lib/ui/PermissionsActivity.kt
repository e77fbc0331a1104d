/*
 * Asks for one runtime permission through a short-lived activity. request starts it in a new task
 * with the permission as an extra, and onCreate asks the system. The answer goes to the listener
 * of the PermissionsProvider from Koin, which must be a PermissionProvider, and then the activity
 * finishes.
 */
package com.alrofen.transit.shared.lib.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import app.auth.PermissionProvider
import org.koin.android.ext.android.get
import permissions.PermissionsProvider

/**
 * Asks Android for one permission and tells the app's PermissionProvider the answer.
 */
class PermissionsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, so a recreated activity does not ask again while the dialog
        // is pending.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, arrayOf(intent.getStringExtra(EXTRA_PERMISSION)!!), REQUEST_PERMISSION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val listener = (get<PermissionsProvider>() as PermissionProvider).listener
        // An empty grant array, as on an interrupted request, counts as denied. When no listener
        // is set, the answer is dropped.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) listener?.onGranted() else listener?.onDenied()
        finish()
    }

    companion object {
        private const val EXTRA_PERMISSION = "permission"
        private const val REQUEST_PERMISSION = 1

        fun request(context: Context, permission: String) {
            context.startActivity(
                Intent(context, PermissionsActivity::class.java)
                    .putExtra(EXTRA_PERMISSION, permission)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
