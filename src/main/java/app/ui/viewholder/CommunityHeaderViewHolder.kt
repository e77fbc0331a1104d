/*
 * Shows the header row for a community and reports taps through a no-argument callback, so the
 * caller must already know which community is the header; bind fills label and icon from lookups
 * on the community's codeName.
 */
package app.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getDrawableByName
import app.extensions.getStringByName
import app.ui.adapter.ListRow
import com.cyrivo.mareas.espana.databinding.ListItemCommunityHeaderBinding

class CommunityHeaderViewHolder(private val binding: ListItemCommunityHeaderBinding,
                                private val onCommunityHeaderPressed: () -> Unit)
    : RecyclerView.ViewHolder(binding.root)
{
    private fun onHeaderClick(v: View) {
        onCommunityHeaderPressed()
    }

    fun bind(communityHeaderItem: ListRow.CommunityHeader) {
        // The same codeName feeds both the string lookup here and the drawable lookup below.
        binding.label.text = itemView.context.getStringByName(communityHeaderItem.community.codeName)
        binding.icon.setImageDrawable(itemView.context.getDrawableByName(communityHeaderItem.community.codeName))
        binding.root.setOnClickListener { onHeaderClick(it) }
    }
}
