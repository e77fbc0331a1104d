/*
 * Shows a town row that can expand or collapse. bind writes the parent name, town name and
 * beach-and-port count, colours the background by isCollapsed, and sets a click listener that
 * calls the expand or collapse callback. The holder never flips the state itself. The caller must
 * rebind with an updated TownItem for the next tap to choose the other callback.
 */
package app.ui.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ListRow
import com.cyrivo.mareas.espana.databinding.ListItemTownBinding
import com.cyrivo.mareas.espana.mvp.domain.entities.Town2

class TownViewHolder(private val binding: ListItemTownBinding,
                     private val onClickTownToExpand: (Town2) -> Unit,
                     private val onClickTownToCollapse: (Town2) -> Unit)
    : RecyclerView.ViewHolder(binding.root)
{
    private fun onTownClick(townItem: ListRow.TownItem, v: View) {
        // Decided from the isCollapsed captured at bind time: a collapsed item asks to expand, and
        // an expanded one asks to collapse.
        if (townItem.isCollapsed) {
            onClickTownToExpand(townItem.town)
        }
        else {
            onClickTownToCollapse(townItem.town)
        }
    }

    fun bind(townItem: ListRow.TownItem) {
        binding.subtitle.text = townItem.parentName
        binding.title.text = townItem.town.nombre
        binding.detail.text = townItem.beachPortCount.toString()

        // background colour resource depends on the collapsed state
        if (!townItem.isCollapsed) {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, 2131099729))
        }
        else {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, 2131100376))
        }

        itemView.setOnClickListener { onTownClick(townItem, it) }
    }
}
