/*
 * Turns an ImageRequest into decoding ImageOptions and builds error results. The bitmap config
 * falls back to ARGB_8888 when transformations need a config outside VALID_CONFIGS, or when the
 * config is unsupported or the size is invalid. Network caching is disabled while offline.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ALPHA_8
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Bitmap.Config.RGBA_F16
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.view.ViewCompat
import app.decode.ImageOptions
import app.imageload.CachePolicy
import app.imageload.ErrorResult
import app.imageload.ImageRequest
import app.imageload.NullRequestDataException
import app.target.ViewTarget
import app.util.Logger
import app.util.isHardware
import app.util.requestTags
import coil.size.Size

internal class ImageOptionsResolver(
    private val logger: Logger?,
) {
    private val sizeValidator: SizeValidator = SizeValidator.create()

    private fun ImageRequest.isValidForSize(size: Size): Boolean {
        // Both the config support check and the size validator must pass; if either fails,
        // createOptions falls back to ARGB_8888.
        return isConfigSupported(this, config) && sizeValidator.isValid(size, logger)
    }

    private fun ImageRequest.isConfigAllowed(): Boolean {
        // Without transformations any config is allowed. With transformations only VALID_CONFIGS
        // are allowed; for example, ALPHA_8 is refused and becomes ARGB_8888.
        if (transformations.isEmpty()) return true
        return VALID_CONFIGS.contains(config)
    }

    /**
     * A NullRequestDataException shows the request's fallback drawable, while every other
     * throwable shows its error drawable.
     */
    fun createErrorResult(request: ImageRequest, throwable: Throwable) =
        ErrorResult(
            drawable =
                when (throwable) {
                    is NullRequestDataException -> request.fallbackDrawable
                    else -> request.errorDrawable
                },
            request = request,
            throwable = throwable,
        )

    /**
     * 判断需要的图片格式是否支持
     */
    fun isConfigSupported(request: ImageRequest, requestedConfig: Bitmap.Config): Boolean {
        // 不是硬件格式，直接支持
        if (!requestedConfig.isHardware) {
            return true
        }

        // 不允许硬件格式，不支持
        if (!request.allowHardware) {
            return false
        }

        // 针对View是否启用了硬件加速，来判断是否支持hardware格式Bitmap
        return when (val t = request.target) {
            is ViewTarget<*> -> {
                val view = t.view
                // A ViewTarget is rejected only when the view is attached to a window and is not
                // hardware accelerated.
                !ViewCompat.isAttachedToWindow(view) || view.isHardwareAccelerated
            }
            else -> true
        }
    }

    /** Create and return new [ImageOptions] from the [request]. */
    fun createOptions(
        request: ImageRequest,
        size: Size,
        isOnline: Boolean,
    ): ImageOptions {
        // The checks run in order, so a transformed request with a disallowed config becomes
        // ARGB_8888 without the size validator being consulted.
        val config = when {
            !request.isConfigAllowed() -> ARGB_8888
            !request.isValidForSize(size) -> ARGB_8888
            else -> request.config
        }

        // RGB_565 is allowed only when the request allows it, there are no transformations, and
        // the chosen config is not ALPHA_8.
        return ImageOptions(
            context = request.context,
            config = config,
            colorSpace = request.colorSpace,
            precision = request.precision,
            tags = requestTags(request),
            allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != ALPHA_8,
            premultipliedAlpha = request.premultipliedAlpha,
            headers = request.headers,
            parameters = request.parameters,
            memoryCachePolicy = request.memoryCachePolicy,
            diskCachePolicy = request.diskCachePolicy,
            networkCachePolicy = if (isOnline) request.networkCachePolicy else CachePolicy.DISABLED,
        )
    }

    companion object {
        @JvmField
        val VALID_CONFIGS = when {
            SDK_INT >= Build.VERSION_CODES.O -> arrayOf(ARGB_8888, RGBA_F16)
            else -> arrayOf(ARGB_8888)
        }
    }
}
