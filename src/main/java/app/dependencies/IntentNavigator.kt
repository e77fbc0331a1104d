/*
 * Turns IntentLauncher requests into Android navigation, all started from the stored Context: a
 * carousel screen for a list of URLs, the phone dialer for a number, and the map app for a search
 * query.
 */
package app.dependencies

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.cyrivo.mareas.espana.app.ui.activities.CarouselActivity
import app.startup.AppInitializer
import services.IntentLauncher

class IntentNavigator(private val context: Context) : IntentLauncher {
    init {
        // This is constructed only for its side effects, and the instance is discarded.
        AppInitializer(context)
    }

    override fun openList(urls: List<String>) {
        CarouselActivity.start(context, urls)
    }

    override fun dial(phone: String) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
                // The number is appended after tel: as it is, with no encoding.
                dialIntent.data = Uri.parse("tel:"+phone)
                context.startActivity(dialIntent)
    }

    override fun openMap(query: String) {
        try {
            val gmmIntentUri = Uri.parse("geo:0,0?q="+query)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Pinning the package makes startActivity throw when that app is not installed, and
            // the catch turns that into a short toast.
            mapIntent.setPackage("com.google.android.apps.maps")
            context.startActivity(mapIntent)
        }catch (e: Exception) {
            Toast.makeText(context,"No disponible",Toast.LENGTH_SHORT).show()
        }
    }
}
