package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.Port2

/**
 * Compares two favourite lists: the same beach (by id) or port (by code name) is the same row;
 * its contents changed when the objects differ.
 */
class FavListDiffUtil2(
    private val oldList: List<IBeachPort2>,
    private val newList: List<IBeachPort2>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return when {
            // A beach and a port never match, so a change of type is shown as a remove plus an
            // insert.
            old is Beach2 && new is Beach2 -> old.id == new.id
            old is Port2 && new is Port2 -> old.codeName == new.codeName
            else -> false
        }
    }

    /**
     * Relies on the items' equals; with identity equals, every new object counts as changed and
     * its row is redrawn.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
