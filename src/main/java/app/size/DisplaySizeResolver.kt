/*
 * Resolves the image target size to the full display width and height in pixels, read anew on each
 * call.
 */
package app.size

import android.content.Context
import coil.size.PixelSize
import coil.size.Size

internal data class DisplaySizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size(): Size {
        val dm = context.resources.displayMetrics
        return PixelSize(dm.widthPixels, dm.heightPixels)
    }
}
