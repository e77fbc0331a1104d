package utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] in the app that shows web pages (the browser). */
fun Context.openUrl(url: String) {
    // With no installed app able to view this URI, startActivity throws ActivityNotFoundException.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
