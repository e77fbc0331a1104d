package app.imageload

import android.graphics.drawable.Drawable
import coil.request.ImageResult

/**
 * The successful result of an executed [ImageRequest].
 *
 * @param drawable The resulting [Drawable].
 * @param request The request that was executed.
 * @param metadata The image loading metadata.
 */
data class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val metadata: ImageResult.Metadata
) : ImageResult()
