/*
 * Runs every callback in the list, in order, on one dialog.
 */
package app.dialog

import com.afollestad.materialdialogs.MaterialDialog

internal fun List<(MaterialDialog) -> Unit>.invokeAll(dialog: MaterialDialog) {
    forEach { callback ->
        callback(dialog)
    }
}
