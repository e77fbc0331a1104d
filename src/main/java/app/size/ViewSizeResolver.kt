package app.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import coil.size.PixelSize
import coil.size.Size
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Resolves the size of a [View].
 */
interface ViewSizeResolver<T : View> : SizeResolver {

    /**
     * The view to resolve the size of.
     */
    val view: T

    /**
     * If true, padding is subtracted from the constraints to calculate the
     * available space for the image. If false, padding is ignored.
     */
    val subtractPadding: Boolean

    /**
     * Returns the size of the view, suspending until it is known.
     */
    override suspend fun size(): Size {
        // If the view already has a usable size, no listener is registered and the call does not
        // suspend.
        getPixelSize()?.let { return it }

        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                private var isResumed = false

                override fun onPreDraw(): Boolean {
                    val size = getPixelSize()
                    if (size != null) {
                        removePreDrawListener(viewTreeObserver, this)

                        // onPreDraw can fire again before removal takes effect; the flag prevents
                        // resuming the continuation twice, which would throw.
                        if (!isResumed) {
                            isResumed = true
                            continuation.resume(size)
                        }
                    }

                    // Returning true lets the current frame draw; this listener never cancels
                    // drawing.
                    return true
                }
            }

            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // Cancellation also removes the listener so it does not stay registered after the
            // caller stops waiting.
            continuation.invokeOnCancellation {
                removePreDrawListener(viewTreeObserver, preDrawListener)
            }
        }
    }

    /**
     * Resolve the size of the view. Return `null` if the size is undefined.
     */
    private fun getPixelSize(): PixelSize? {
        val width = resolveWidth()
        if (width <= 0) return null

        val height = resolveHeight()
        if (height <= 0) return null

        return PixelSize(width, height)
    }

    private fun removePreDrawListener(
        treeObserver: ViewTreeObserver,
        preDrawListener: ViewTreeObserver.OnPreDrawListener,
    ) {
        // A captured observer stops being alive when the view's observer is replaced; the listener
        // must then be removed from the view's current observer.
        if (treeObserver.isAlive) {
            treeObserver.removeOnPreDrawListener(preDrawListener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
    }

    private fun resolveWidth(): Int {
        // Missing layout params count as MATCH_PARENT, which is negative and so defers to the
        // view's current width.
        return resolveDimension(
            layoutDim = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            viewDim = view.width,
            padding = if (subtractPadding) view.paddingLeft + view.paddingRight else 0,
            isWidth = true,
        )
    }

    private fun resolveHeight(): Int {
        return resolveDimension(
            layoutDim = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
            viewDim = view.height,
            padding = if (subtractPadding) view.paddingTop + view.paddingBottom else 0,
            isWidth = false,
        )
    }

    private fun resolveDimension(
        layoutDim: Int,
        viewDim: Int,
        padding: Int,
        isWidth: Boolean,
    ): Int {
        // Use the layout dimension if it is fixed and larger than padding.
        val dimen = layoutDim - padding
        // Example: a layout width of 300 with padding 20 + 20 gives 260. MATCH_PARENT and
        // WRAP_CONTENT are negative, so they never pass here.
        if (dimen > 0) return dimen

        // Use the view's current dimension if it is larger than padding.
        val dimen2 = viewDim - padding
        if (dimen2 > 0) return dimen2

        // Wrap content falls back to the display size.
        if (layoutDim == ViewGroup.LayoutParams.WRAP_CONTENT) {
            val dm = view.context.resources.displayMetrics
            // Padding is not subtracted from this display fallback.
            return if (isWidth) dm.widthPixels else dm.heightPixels
        }

        // The size is undefined.
        return -1
    }

    companion object {
        operator fun <T : View> invoke(
            view: T,
            subtractPadding: Boolean = true,
        ): ViewSizeResolver<T> = RealViewSizeResolver(view, subtractPadding)
    }
}
