/*
 * Shows a list of IBeachPort2 entries, each row inflated from ListItemFavorite2Binding and wrapped
 * in a FavoriteViewHolder that gets both click callbacks. Callers pass a new list to updateItems,
 * which diffs it against the held list with FavListDiffUtil2 and sends only the changes to the
 * RecyclerView. Binding then reads the held list at the holder's position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.diff.FavListDiffUtil2
import app.ui.viewholder.FavoriteViewHolder
import com.cyrivo.mareas.espana.databinding.ListItemFavorite2Binding
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2

class BeachPortAdapter(
    private val onViewPressed: (IBeachPort2) -> kotlin.Unit,
    private val onFavPressed: (IBeachPort2) -> kotlin.Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changed only inside updateItems, so its contents always match what the last dispatched diff
     * reported.
     */
    private val beachPorts = mutableListOf<IBeachPort2>()

    fun updateItems(list: List<IBeachPort2>) {
        val diff = FavListDiffUtil2(beachPorts, list)
        // The diff is computed while the old contents are still present, and the list is swapped
        // before dispatchUpdatesTo, so binds triggered by those notifications read the new items.
        DiffUtil.calculateDiff(diff).also {
            beachPorts.clear()
            // Copies the elements, so later changes to the caller's list do not reach the adapter.
            beachPorts.addAll(list)
            it.dispatchUpdatesTo(this@BeachPortAdapter)
        }
    }

    override fun getItemCount(): Int = beachPorts.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates nothing but FavoriteViewHolder.
        val favoriteHolder = holder as FavoriteViewHolder
        favoriteHolder.bind(beachPorts[favoriteHolder.bindingAdapterPosition])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemFavorite2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FavoriteViewHolder(binding, onViewPressed, onFavPressed)
    }
}
