/*
 * Adds an extension that returns the adapter of a MaterialDialog's list, or null when the dialog
 * has no RecyclerView.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.getListAdapter(): RecyclerView.Adapter<*>? {
    return view.contentLayout.recyclerView?.adapter
}
