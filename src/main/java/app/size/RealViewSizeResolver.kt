/*
 * Holds the view and padding flag; the sizing logic comes from the ViewSizeResolver defaults.
 */
package app.size

import android.view.View

internal data class RealViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean,
) : ViewSizeResolver<T>
