/*
 * Shows an island row with its name and the number of beaches and ports it contains. The name
 * comes from a lookup on the island's codeName. Tapping the row passes the Island to
 * onClickIsland.
 */
package app.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getStringByName
import app.ui.adapter.ListRow
import com.cyrivo.mareas.espana.databinding.ListItemIslandBinding
import com.cyrivo.mareas.espana.mvp.domain.entities.Island

class IslandViewHolder(private val binding: ListItemIslandBinding,
                       private val onClickIsland: (Island) -> Unit)
    : RecyclerView.ViewHolder(binding.root)
{
    private fun onIslandClick(islandItem: ListRow.IslandItem, v: View) {
        onClickIsland(islandItem.island)
    }

    fun bind(islandItem: ListRow.IslandItem) {
        binding.subtitle.text = itemView.context.getStringByName(islandItem.island.codeName)
        // The count goes into title and the name into subtitle; for example, a beachPortCount of
        // 12 shows "12" as the title.
        binding.title.text = islandItem.beachPortCount.toString()
        binding.root.setOnClickListener { onIslandClick(islandItem, it) }
    }
}
