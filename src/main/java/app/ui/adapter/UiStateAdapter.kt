/*
 * Turns each ExploreState into a flat list of typed rows and shows them in a RecyclerView, with
 * one view holder per row type. submitUiState builds the rows and hands them to an
 * AsyncListDiffer, which diffs them against the previous list with ListItemDiffCallback and
 * updates differ.currentList. getItemCount, getItemViewType and onBindViewHolder all read that
 * current list. getItemViewType maps each row class to an integer code, and onCreateViewHolder
 * turns that code back into the matching holder, so the two tables must stay in step. Row presses
 * flow from the holders straight to ExploreViewModel methods passed in as callbacks.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.cyrivo.mareas.espana.databinding.ListItemBeachPortBinding
import com.cyrivo.mareas.espana.databinding.ListItemCommunityBinding
import com.cyrivo.mareas.espana.databinding.ListItemCommunityHeaderBinding
import com.cyrivo.mareas.espana.databinding.ListItemIslandBinding
import com.cyrivo.mareas.espana.databinding.ListItemProvinceBinding
import com.cyrivo.mareas.espana.databinding.ListItemTownBinding

import app.community.ExploreState
import app.community.ExploreViewModel
import app.extensions.getStringByName
import app.ui.diff.ListItemDiffCallback
import app.ui.viewholder.BeachPortViewHolder
import app.ui.viewholder.CommunityHeaderViewHolder
import app.ui.viewholder.CommunityViewHolder
import app.ui.viewholder.IslandViewHolder
import app.ui.viewholder.ProvinceViewHolder
import app.ui.viewholder.TownViewHolder

/**
 * Builds flat, mixed-type rows from a ExploreState and maps each row class to its own view
 * holder.
 */
class UiStateAdapter(context: Context, viewModel: ExploreViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used only to resolve town subtitles by code name in submitUiState.
     */
    val context = context
    /**
     * Source of the click callbacks that onCreateViewHolder wires into each holder.
     */
    val viewModel = viewModel
    /**
     * Holds the list on screen. submitList diffs in the background, so currentList can still be
     * the previous list right after a submit.
     */
    private val differ = AsyncListDiffer(this@UiStateAdapter, ListItemDiffCallback())

    /**
     * Rebuilds the whole row list from scratch for each state. Every branch except ShowCommunities
     * starts with a CommunityHeader row for the selected community.
     */
    fun submitUiState(uiState : ExploreState) {
        val list = mutableListOf<ListRow>()

        when (uiState) {
            is ExploreState.ShowCommunities -> {
                // Top level: one row per community, with no header.
                list.addAll(uiState.communities.map { community -> ListRow.CommunityItem(community) })
            }

            is ExploreState.ShowProvincesOfCommunity -> {
                list.add(ListRow.CommunityHeader(uiState.selectedCommunity))
                // Indexes beachPortsCountOfProvinces by position, so it must have at least as many
                // entries as provinces or this throws IndexOutOfBoundsException.
                list.addAll(uiState.provinces.mapIndexed { index, province ->
                    ListRow.ProvinceItem(province, uiState.beachPortsCountOfProvinces[index])
                })
            }

            is ExploreState.ShowTownsOfProvinceOfCommunity -> {
                list.add(ListRow.CommunityHeader(uiState.selectedCommunity))
                // The subtitle is the string looked up from the province's codeName via
                // getStringByName. Each town's count comes from beachPortsCountOfTowns at the same
                // index.
                list.addAll(uiState.towns.mapIndexed { index, town ->
                    ListRow.TownItem(town, context.getStringByName(uiState.selectedProvince.codeName), uiState.beachPortsCountOfTowns[index], true)
                })
            }

            is ExploreState.ShowBeachPortsOfTownOfProvinceOfCommunity -> {
                list.add(ListRow.CommunityHeader(uiState.selectedCommunity))
                // Only the selected town is expanded: its row is followed inline by its beach
                // ports. With towns A, B and C, B selected and two ports, the rows are header, A,
                // B, port, port, C.
                uiState.towns.forEachIndexed { index, town ->
                    if (town == uiState.selectedTown) {
                        // The selected town's count is the size of the loaded beachPorts list
                        // rather than its beachPortsCountOfTowns entry, and its flag is false
                        // where the other towns get true.
                        list.add(ListRow.TownItem(town, context.getStringByName(uiState.selectedProvince.codeName), uiState.beachPorts.size, false))
                        list.addAll(uiState.beachPorts.map { beachPortInfo -> ListRow.BeachPortItem(beachPortInfo, false)})
                    }
                    else {
                        // Other towns keep their precomputed count by index, so
                        // beachPortsCountOfTowns must cover every town.
                        list.add(ListRow.TownItem(town, context.getStringByName(uiState.selectedProvince.codeName), uiState.beachPortsCountOfTowns[index], true))
                    }
                }
            }

            is ExploreState.ShowBeachPortsOfTownOfCommunity -> {
                list.add(ListRow.CommunityHeader(uiState.selectedCommunity))
                uiState.towns.forEachIndexed { index, town ->
                    if (town == uiState.selectedTown) {
                        // Same expansion as the province case, but the subtitle comes from the
                        // community's codeName, since this state has no province level.
                        list.add(ListRow.TownItem(town, context.getStringByName(uiState.selectedCommunity.codeName), uiState.beachPorts.size, false))
                        list.addAll(uiState.beachPorts.map { beachPortInfo -> ListRow.BeachPortItem(beachPortInfo, false)})
                    }
                    else {
                        list.add(ListRow.TownItem(town, context.getStringByName(uiState.selectedCommunity.codeName), uiState.beachPortsCountOfTowns[index], true))
                    }
                }
            }

            is ExploreState.ShowBeachPortsOfCommunity -> {
                list.add(ListRow.CommunityHeader(uiState.selectedCommunity))
                // No town rows here: the beach ports follow the header directly.
                list.addAll(uiState.beachPorts.map { beachPortInfo -> ListRow.BeachPortItem(beachPortInfo, false)})
            }

            is ExploreState.ShowTownsOfCommunity -> {
                list.add(ListRow.CommunityHeader(uiState.selectedCommunity))
                list.addAll(uiState.towns.mapIndexed { index, town ->
                    ListRow.TownItem(town, context.getStringByName(uiState.selectedCommunity.codeName), uiState.beachPortsCountOfTowns[index], true)
                })
            }

            is ExploreState.ShowIslandsOfCommunity -> {
                list.add(ListRow.CommunityHeader(uiState.selectedCommunity))
                // Counts are read by index from beachPortsCountOfIslands, so that list must be at
                // least as long as islands.
                list.addAll(uiState.islands.mapIndexed { index, island ->
                    ListRow.IslandItem(island, uiState.beachPortsCountOfIslands[index])
                })
            }

            is ExploreState.ShowTownsOfIslandOfCommunity -> {
                list.add(ListRow.CommunityHeader(uiState.selectedCommunity))
                // Island towns get a combined subtitle of the form "Province (Island)", with each
                // part looked up by its codeName.
                list.addAll(uiState.towns.mapIndexed { index, town ->
                    ListRow.TownItem(town, "${context.getStringByName(uiState.selectedIslandProvince.codeName)} (${context.getStringByName(uiState.selectedIsland.codeName)})", uiState.beachPortsCountOfTowns[index], true)
                })
            }

            is ExploreState.ShowBeachPortsOfTownOfIslandOfCommunity -> {
                list.add(ListRow.CommunityHeader(uiState.selectedCommunity))
                uiState.towns.forEachIndexed { index, town ->
                    if (town == uiState.selectedTown) {
                        // Same expansion as in the other town states, with the combined island
                        // subtitle on every town row.
                        list.add(ListRow.TownItem(town, "${context.getStringByName(uiState.selectedIslandProvince.codeName)} (${context.getStringByName(uiState.selectedIsland.codeName)})", uiState.beachPorts.size, false))
                        list.addAll(uiState.beachPorts.map { beachPortInfo -> ListRow.BeachPortItem(beachPortInfo, false)})
                    }
                    else {
                        list.add(ListRow.TownItem(town, "${context.getStringByName(uiState.selectedIslandProvince.codeName)} (${context.getStringByName(uiState.selectedIsland.codeName)})", uiState.beachPortsCountOfTowns[index], true))
                    }
                }
            }
            is ExploreState.ShowBeachPortsOfIslandOfCommunity -> {
                list.add(ListRow.CommunityHeader(uiState.selectedCommunity))
                list.addAll(uiState.beachPorts.map { beachPortInfo -> ListRow.BeachPortItem(beachPortInfo, false)})
            }
        }

        // Applied asynchronously: once the diff finishes, the RecyclerView is notified of the
        // individual inserts, removals, moves and changes instead of being redrawn in full.
        differ.submitList(list)
    }

    /**
     * Counts the list the differ has applied, not the one most recently submitted.
     */
    override fun getItemCount() = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        // These codes must match the cases in onCreateViewHolder; a code with no case there throws
        // IllegalArgumentException.
        return when (differ.currentList[position]) {
            is ListRow.BeachPortItem -> 4
            is ListRow.CommunityHeader -> 0
            is ListRow.CommunityItem -> 1
            is ListRow.IslandItem -> 5
            is ListRow.ProvinceItem -> 2
            is ListRow.TownItem -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads bindingAdapterPosition from the holder instead of the position argument. The
        // holder's class decides the cast, so a holder paired with the wrong row class fails with
        // ClassCastException.
        val item = differ.currentList[holder.bindingAdapterPosition]
        when(holder) {
            is CommunityHeaderViewHolder -> holder.bind(item as ListRow.CommunityHeader)
            is CommunityViewHolder -> holder.bind(item as ListRow.CommunityItem)
            is ProvinceViewHolder -> holder.bind(item as ListRow.ProvinceItem)
            is IslandViewHolder -> holder.bind(item as ListRow.IslandItem)
            is TownViewHolder -> holder.bind(item as ListRow.TownItem)
            is BeachPortViewHolder -> holder.bind(item as ListRow.BeachPortItem)
        }
    }

    /**
     * Each holder receives view-model method references, so presses go directly to
     * ExploreViewModel. The header reuses onBackPressed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> CommunityHeaderViewHolder(
                binding = ListItemCommunityHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onCommunityHeaderPressed = viewModel::onBackPressed
            )
            1 -> CommunityViewHolder(
                binding = ListItemCommunityBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel::onCommunityPressed
            )
            2 -> ProvinceViewHolder(
                binding = ListItemProvinceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onProvincePressed = viewModel::onProvincePressed
            )
            // Town rows get two callbacks: expanding passes through onTownPressed, while
            // collapsing calls onBackPressed with no town.
            3 -> TownViewHolder(
                binding = ListItemTownBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClickTownToExpand = viewModel::onTownPressed,
                onClickTownToCollapse = { viewModel.onBackPressed() }
            )
            4 -> BeachPortViewHolder(
                binding = ListItemBeachPortBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onViewCallback = viewModel::onBeachPortInfoRequested
            )
            5 -> IslandViewHolder(
                binding = ListItemIslandBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClickIsland = viewModel::onIslandPressed
            )
            else -> throw IllegalArgumentException("Not a valid type: $viewType")
        }
    }
}
