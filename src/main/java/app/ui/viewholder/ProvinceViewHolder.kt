/*
 * Shows a province row in the same shape as the island row. The subtitle holds the name found by
 * the province's codeName, and the title holds its beach-and-port count. A tap passes the Province
 * to onProvincePressed.
 */
package app.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getStringByName
import app.ui.adapter.ListRow
import com.cyrivo.mareas.espana.databinding.ListItemProvinceBinding
import com.cyrivo.mareas.espana.mvp.domain.entities.Province

class ProvinceViewHolder(private val binding: ListItemProvinceBinding,
                         private val onProvincePressed: (Province) -> Unit)
    : RecyclerView.ViewHolder(binding.root)
{
    private fun onProvinceClick(provinceItem: ListRow.ProvinceItem, v: View) {
        onProvincePressed(provinceItem.province)
    }

    fun bind(provinceItem: ListRow.ProvinceItem) {
        binding.subtitle.text = itemView.context.getStringByName(provinceItem.province.codeName)
        binding.title.text = provinceItem.beachPortCount.toString()
        // Replaced on every bind so that a recycled holder reports the province it now shows.
        binding.root.setOnClickListener { onProvinceClick(provinceItem, it) }
    }
}
