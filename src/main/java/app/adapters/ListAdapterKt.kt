package app.adapters

import androidx.recyclerview.widget.RecyclerView
import d4.b_2

/**
 * Returns null when the content layout has no recycler view or no adapter is set.
 */
fun b_2.getListAdapter(): RecyclerView.Adapter<*>? {
    return d().contentLayout.recyclerView?.adapter
}
