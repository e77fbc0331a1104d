package com.alrofen.gdprlib.lib.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.alrofen.gdprlib.R

/** Opens a link in the browser, or tells the user that there is none. */
object UrlOpener {
    @JvmStatic
    fun open(activity: Activity, url: String) {
        try {
            // When no app can handle the link, a toast is shown instead of a crash.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, activity.getString(R.string.gdpr_no_browser_available), Toast.LENGTH_LONG).show()
        }
    }
}
