package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.ListRow

/**
 * Rows are the same item when they show the same entry; a town keeps its row while its count or
 * expansion changes.
 */
class ListItemDiffCallback : DiffUtil.ItemCallback<ListRow>() {
    override fun areItemsTheSame(oldItem: ListRow, newItem: ListRow) =
        if (oldItem is ListRow.TownItem && newItem is ListRow.TownItem) oldItem.town.id == newItem.town.id else oldItem == newItem

    override fun areContentsTheSame(oldItem: ListRow, newItem: ListRow) = oldItem == newItem
}
