package com.alrofen.common.updater.lib.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.widget.Toast
import logging.Logger

/**
 * Receives the result of the session committed in AppDownloaderActivity.
 */
class UpdateReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        when (val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -1)) {
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                // The installer needs the user to confirm, and this intent opens that prompt.
                val userIntent = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                if (userIntent != null) {
                    // A receiver context has no task, so the prompt needs a new one.
                    context.startActivity(userIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } else {
                    Toast
                        .makeText(
                            context,
                            "Update Status Pending User Action",
                            Toast.LENGTH_LONG,
                        ).show()
                }
            }
            PackageInstaller.STATUS_SUCCESS -> {
                Toast.makeText(context, "Update completed successfully", Toast.LENGTH_LONG).show()
            }
            else -> {
                // Every other status is a failure, and the installer's message is shown and
                // logged.
                val message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                Logger.info("received $status and $message")
            }
        }
    }
}
