/*
 * Runs one optional callback when a map animation either finishes or is cancelled.
 */
package app.explore

import com.google.android.libraries.maps.GoogleMap

private class MapAnimationCallbackL(
    private val callback: (() -> Unit)?
) : GoogleMap.CancelableCallback {
    /**
     * With a null callback, both events do nothing.
     */
    override fun onCancel() {
        callback?.invoke()
    }

    override fun onFinish() {
        callback?.invoke()
    }
}
