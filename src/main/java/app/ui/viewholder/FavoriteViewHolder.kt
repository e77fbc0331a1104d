/*
 * Binds a favourite beach or port and routes three click targets to two callbacks: the row and
 * thirdIcon both call callbackView, and firstIcon calls callbackFav. Listeners are attached once
 * in init and read the beachPort field at click time. Because of that, bind only has to store the
 * item and refresh the label and secondIcon.
 */
package app.ui.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyrivo.mareas.espana.databinding.ListItemFavorite2Binding
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.Port2

class FavoriteViewHolder(private val binding: ListItemFavorite2Binding,
                          private val callbackView: (IBeachPort2) -> Unit,
                         private val callbackFav: (IBeachPort2) -> Unit)
    : RecyclerView.ViewHolder(binding.root)
{
    /**
     * Set by bind; a click arriving before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var beachPort: IBeachPort2

    init {
        binding.root.setOnClickListener { onViewClick(it) }
        binding.thirdIcon.setOnClickListener { onDetailClick(it) }
        binding.firstIcon.setOnClickListener { onFavClick(it) }
    }
    private fun onViewClick(v: View) {
        callbackView(beachPort)
    }
    private fun onDetailClick(v: View) {
        callbackView(beachPort)
    }
    private fun onFavClick(v: View) {
        callbackFav(beachPort)
    }

    fun bind(beachPort: IBeachPort2) {
        this.beachPort = beachPort
        // Same type switch as the plain list row: Beach2 uses nombre, Port2 uses name, and
        // anything else throws IllegalArgumentException after beachPort has already been stored.
        when(beachPort) {
            is Beach2 -> {
                binding.label.setText(beachPort.nombre)
                // beach icon
                binding.secondIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, 2131230938))
            }
            is Port2 -> {
                binding.label.setText(beachPort.name)
                // port icon
                binding.secondIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, 2131230859))
            }
            else -> throw IllegalArgumentException()
        }
    }

}
