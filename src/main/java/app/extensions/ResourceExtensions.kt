/*
 * Resolves drawable and string resources from a name string at runtime through getIdentifier, for
 * names held in data rather than R constants.
 */
package app.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Context.getDrawableByName(resourceName: String): Drawable {
    return ContextCompat.getDrawable(this, resources.getIdentifier(resourceName, "drawable", packageName))!!
}

fun Context.getStringByName(resourceName: String): String {
    return getString(resources.getIdentifier(resourceName, "string", packageName))
}
