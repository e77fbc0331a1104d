package app.extensions

import android.content.Context
import android.content.pm.PackageManager
import com.alrofen.transit.shared.lib.ui.EmailIntentBuilder

/**
 * Flag 0 requests no extra package details; a missing package throws, which maps to false.
 */
fun Context.isInstalled(packageName: String): Boolean = try {
    packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/** Opens the user's email app with a message to [to] under [subject]. */
fun Context.sendEmail(to: String, subject: String) {
    startActivity(EmailIntentBuilder.newBuilder(this).addTo(to).setSubject(subject).buildIntent())
}
