/*
 * Displays one selectable community. bind fills the label and icon from lookups keyed on the
 * community's codeName. It sets a click listener that hands the Community back through
 * onCommunityPressed.
 */
package app.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getDrawableByName
import app.extensions.getStringByName
import app.ui.adapter.ListRow
import com.cyrivo.mareas.espana.databinding.ListItemCommunityBinding
import com.cyrivo.mareas.espana.mvp.domain.entities.Community

class CommunityViewHolder(private val binding: ListItemCommunityBinding,
                          private val onCommunityPressed: (Community) -> Unit
)
    : RecyclerView.ViewHolder(binding.root)
{
    private fun onCommunityClick(communityItem: ListRow.CommunityItem, v: View) {
        onCommunityPressed(communityItem.community)
    }

    fun bind(communityItem: ListRow.CommunityItem) {
        binding.label.text = itemView.context.getStringByName(communityItem.community.codeName)
        binding.icon.setImageDrawable(itemView.context.getDrawableByName(communityItem.community.codeName))
        // The lambda captures this bind's item, so after recycling a tap reports the community
        // last bound, not an earlier one.
        binding.root.setOnClickListener { onCommunityClick(communityItem, it) }
    }
}
