/*
 * Describes each screen of a drill-down browser that goes from communities through provinces or
 * islands, and then towns, to beach ports. Every state is an immutable value that extends the
 * ViewState type. Deeper states repeat every list and selection of the levels above them, so a
 * single state holds all the data needed to draw its screen and the levels behind it.
 */
package app.community

import base.ViewState
import com.cyrivo.mareas.espana.mvp.domain.entities.Community
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.Island
import com.cyrivo.mareas.espana.mvp.domain.entities.Province
import com.cyrivo.mareas.espana.mvp.domain.entities.Town2

/**
 * Being sealed, every subtype is declared in this file, so a `when` over ExploreState can be
 * exhaustive without an else branch.
 */
sealed class ExploreState: ViewState {

    /**
     * This is the root level and holds no selection.
     */
    data class ShowCommunities(
        val communities: List<Community>
    ): ExploreState()

    /**
     * Each count list sits beside an item list, but nothing here checks that the two lists have
     * equal length.
     */
    data class ShowProvincesOfCommunity(
        val communities: List<Community>,
        val selectedCommunity: Community,
        val provinces: List<Province>,
        val beachPortsCountOfProvinces: List<Int>
    ): ExploreState()

    /**
     * This state holds every field of the province state plus a chosen province and its towns.
     */
    data class ShowTownsOfProvinceOfCommunity(
        val communities: List<Community>,
        val selectedCommunity: Community,
        val provinces: List<Province>,
        val beachPortsCountOfProvinces: List<Int>,
        val selectedProvince: Province,
        val towns: List<Town2>,
        val beachPortsCountOfTowns: List<Int>
    ): ExploreState()

    /**
     * selectedBeachPort is nullable, so a list of ports can be shown with none chosen. photoUrls
     * and isFavorite are stored in the state next to that selection.
     */
    data class ShowBeachPortsOfTownOfProvinceOfCommunity(
        val communities: List<Community>,
        val selectedCommunity: Community,
        val provinces: List<Province>,
        val beachPortsCountOfProvinces: List<Int>,
        val selectedProvince: Province,
        val towns: List<Town2>,
        val beachPortsCountOfTowns: List<Int>,
        val selectedTown: Town2,
        val beachPorts: List<IBeachPort2>,
        val selectedBeachPort: IBeachPort2?,
        val photoUrls: List<String>,
        val isFavorite: Boolean
    ): ExploreState()

    /**
     * This is the island branch, with islands in place of provinces.
     */
    data class ShowIslandsOfCommunity(
        val communities: List<Community>,
        val selectedCommunity: Community,
        val islands: List<Island>,
        val beachPortsCountOfIslands: List<Int>
    ): ExploreState()

    /**
     * Alongside selectedIsland, this state also carries a Province, so the island branch keeps a
     * province value without holding a province list.
     */
    data class ShowTownsOfIslandOfCommunity(
        val communities: List<Community>,
        val selectedCommunity: Community,
        val islands: List<Island>,
        val beachPortsCountOfIslands: List<Int>,
        val selectedIsland: Island,
        val selectedIslandProvince: Province,
        val towns: List<Town2>,
        val beachPortsCountOfTowns: List<Int>
    ): ExploreState()

    /**
     * Because this is a data class, copy can produce a new state that differs in one field, such
     * as isFavorite, while keeping every list.
     */
    data class ShowBeachPortsOfTownOfIslandOfCommunity(
        val communities: List<Community>,
        val selectedCommunity: Community,
        val islands: List<Island>,
        val beachPortsCountOfIslands: List<Int>,
        val selectedIsland: Island,
        val selectedIslandProvince: Province,
        val towns: List<Town2>,
        val beachPortsCountOfTowns: List<Int>,
        val selectedTown: Town2,
        val beachPorts: List<IBeachPort2>,
        val selectedBeachPort: IBeachPort2?,
        val photoUrls: List<String>,
        val isFavorite: Boolean
    ): ExploreState()

    /**
     * This state goes straight from a community to its towns, skipping provinces and islands.
     */
    data class ShowTownsOfCommunity(
        val communities: List<Community>,
        val selectedCommunity: Community,
        val towns: List<Town2>,
        val beachPortsCountOfTowns: List<Int>
    ): ExploreState()

    /**
     * This state is the same as ShowTownsOfCommunity plus a chosen town and its port fields.
     */
    data class ShowBeachPortsOfTownOfCommunity(
        val communities: List<Community>,
        val selectedCommunity: Community,
        val towns: List<Town2>,
        val beachPortsCountOfTowns: List<Int>,
        val selectedTown: Town2,
        val beachPorts: List<IBeachPort2>,
        val selectedBeachPort: IBeachPort2?,
        val photoUrls: List<String>,
        val isFavorite: Boolean
    ): ExploreState()

    /**
     * Ports are listed directly under an island here, with no town level.
     */
    data class ShowBeachPortsOfIslandOfCommunity(
        val communities: List<Community>,
        val selectedCommunity: Community,
        val islands: List<Island>,
        val beachPortsCountOfIslands: List<Int>,
        val selectedIsland: Island,
        val beachPorts: List<IBeachPort2>,
        val selectedBeachPort: IBeachPort2?,
        val photoUrls: List<String>,
        val isFavorite: Boolean
    ): ExploreState()

    /**
     * This state keeps a selected province but no province, island or town lists.
     */
    data class ShowBeachPortsOfCommunity(
        val communities: List<Community>,
        val selectedCommunity: Community,
        val selectedProvince: Province,
        val beachPorts: List<IBeachPort2>,
        val selectedBeachPort: IBeachPort2?,
        val photoUrls: List<String>,
        val isFavorite: Boolean
    ): ExploreState()
}
