/*
 * Base for image load targets in which every callback is a no-op, so subclasses override only the
 * events they need. By default getTarget returns null.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.MainThread
import coil.request.ErrorResult
import coil.request.SuccessResult
import coil.target.Target

internal sealed class ImageTarget {

    @MainThread
    open fun onStart() {
    }

    @MainThread
    open suspend fun onSuccess(result: SuccessResult) {
    }

    @MainThread
    open suspend fun onError(error: ErrorResult?) {
    }

    open fun onImageReady(
        drawable: Drawable?,
        bitmap: Bitmap?,
    ) {
    }

    open fun getTarget(): Target? = null
}
