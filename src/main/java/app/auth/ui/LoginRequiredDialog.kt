/*
 * Holds an activity and two callbacks given through setup, and shows a dialog that cannot be
 * dismissed and whose only button finishes that activity.
 */
package app.auth.ui

import androidx.appcompat.app.AppCompatActivity
import com.alrofen.transit.shared.R
import com.afollestad.materialdialogs.MaterialDialog

internal class LoginRequiredDialog {

    private lateinit var activity: AppCompatActivity
    private lateinit var showLoginAction: () -> Unit
    private lateinit var hideLoginAction: () -> Unit

    /**
     * Must run before showFinishDialog, because reading the uninitialized activity would throw
     * UninitializedPropertyAccessException.
     */
    fun setup(activity: AppCompatActivity, showLoginAction: () -> Unit, hideLoginAction: () -> Unit) {
        this.activity = activity
        this.showLoginAction = showLoginAction
        this.hideLoginAction = hideLoginAction
    }

    /**
     * Does nothing while the activity is already finishing, so no dialog is built for a closing
     * activity.
     */
    fun showFinishDialog() {
        // Non-cancelable dialog whose button finishes the activity.
        if (!activity.isFinishing) {
            MaterialDialog(activity).apply {
                title(R.string.finish_dialog_title)
                message(R.string.finish_dialog_message)
                positiveButton(R.string.finish_dialog_button) { activity.finish() }
                // Back presses and outside touches are ignored, so the button is the only way out.
                cancelable(false)
            }.show()
        }
    }
}
