/*
 * Renders one beach-or-port row of a list. bind picks the label and icon from the runtime type of
 * the row's IBeachPort2. It then attaches a click listener that passes that same object to the
 * callback given at construction. The holder keeps no state of its own, so each bind overwrites
 * the label, icon and listener for the new row.
 */
package app.ui.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ListRow
import com.cyrivo.mareas.espana.databinding.ListItemBeachPortBinding
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.Port2

class BeachPortViewHolder(private val binding: ListItemBeachPortBinding,
                          private val onViewCallback: (IBeachPort2) -> Unit)
    : RecyclerView.ViewHolder(binding.root)
{
    private fun onBeachPortClick(beachPortItem: ListRow.BeachPortItem, v: View) {
        onViewCallback(beachPortItem.beachPort)
    }

    fun bind(beachPortItem: ListRow.BeachPortItem) {

        // Beach2 takes its label from nombre and Port2 from name; any other IBeachPort2
        // implementation makes bind throw IllegalArgumentException.
        when(beachPortItem.beachPort) {
            is Beach2 -> {
                binding.label.text = beachPortItem.beachPort.nombre
                // beach icon
                binding.icon.setImageDrawable(ContextCompat.getDrawable(itemView.context, 2131230938))
            }
            is Port2 -> {
                binding.label.text = beachPortItem.beachPort.name
                // port icon
                binding.icon.setImageDrawable(ContextCompat.getDrawable(itemView.context, 2131230859))
            }
            else -> throw IllegalArgumentException()
        }
        // The listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows.
        binding.root.setOnClickListener { onBeachPortClick(beachPortItem, it) }
    }
}
