package views

import android.view.View
import app.extensions.hide
import app.extensions.show

/**
 * Hides the bottom bar until the app is ready and shows it afterwards.
 */
object BottomNavigationVisibility {
    /**
     * Both calls delegate to the app's View extensions, and this object holds no state.
     */
    fun hide(view: View) = view.hide()

    fun show(view: View) = view.show()
}
