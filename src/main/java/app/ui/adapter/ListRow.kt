/*
 * Closed set of six row kinds for a list that mixes communities, provinces, islands, towns and
 * IBeachPort2 entries. Because the class is sealed, a `when` over it can cover every case without
 * an else branch.
 */
package app.ui.adapter

import com.cyrivo.mareas.espana.mvp.domain.entities.Community
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.Island
import com.cyrivo.mareas.espana.mvp.domain.entities.Province
import com.cyrivo.mareas.espana.mvp.domain.entities.Town2

sealed class ListRow {
    data class CommunityItem(val community: Community) : ListRow()
    data class ProvinceItem(val province: Province, val beachPortCount: Int) : ListRow()
    data class IslandItem(val island: Island, val beachPortCount: Int) : ListRow()
    /**
     * The collapsed flag and parent name are part of data-class equality, so changing either makes
     * the row unequal to its previous value.
     */
    data class TownItem(val town: Town2, val parentName: String, val beachPortCount: Int, val isCollapsed: Boolean) : ListRow()
    /**
     * isFavorite takes part in equality, so toggling it yields a row that differs from the old
     * one.
     */
    data class BeachPortItem(val beachPort: IBeachPort2, val isFavorite: Boolean) : ListRow()
    data class CommunityHeader(val community: Community) : ListRow()
}
