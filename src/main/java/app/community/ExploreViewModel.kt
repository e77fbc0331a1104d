/*
 * A view model drives a drill-down explorer of beach ports: communities, then provinces, islands
 * or towns, then the beach ports of the chosen area, then one selected beach port with its photos
 * and favorite flag. Each press handler launches a coroutine that loads data from dataRepository,
 * casts the current state to the level it expects, and builds the next ExploreState. Every state
 * carries forward all of its parent levels' lists and counts, so onBackPressed can rebuild the
 * previous level without loading again. A separate MapState flow tracks location permission and
 * map reset, and favorites from realTimeDataBase keep isFavorite in step with the selection.
 * onMapReady must run first, because the other handlers cast state to a level that only exists
 * after it and throw otherwise.
 */
package app.community

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.Community
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.Island
import com.cyrivo.mareas.espana.mvp.domain.entities.Province
import com.cyrivo.mareas.espana.mvp.domain.entities.Town2
import data.BeachDataRepository
import data.RealTimeDataBase
import data.UserDefaults
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import permissions.PermissionsProvider

/**
 * Holds two kinds of state: the ExploreState navigation level handled through the base class, and
 * the MapState in mutableUiState, which only the permission and filter methods change.
 */
class ExploreViewModel(
    private val dataRepository: BeachDataRepository,
    private val realTimeDataBase: RealTimeDataBase,
    private val permissionsProvider: PermissionsProvider,
    private val userDefaults: UserDefaults
) :  BaseViewModel<ExploreState, BeachDetailEvent>(){

    /**
     * Starts as "no permission" only until init below replaces it with the real permission check.
     */
    private val mutableUiState = MutableStateFlow<MapState>(MapState.MapPermissionState(false))
    val uiState: StateFlow<MapState> = mutableUiState.asStateFlow()

    // Keeps the favorite flag of the selected beach port in sync with the favorites list
    private val favoritesSyncFlow = realTimeDataBase.favoritesFlow.onEach {
        // A null favorites list is skipped, so the current isFavorite stays as it is.
        if (it != null) {
            // Only the five states that show a list of beach ports have a selectedBeachPort. Every
            // other state falls through to the else branch unchanged.
            when(val currentState = state){
                is ExploreState.ShowBeachPortsOfCommunity -> {
                    // The flag is recomputed from the full list on every emission. For example,
                    // removing the selected port elsewhere turns isFavorite from true to false
                    // here.
                    val isFavorite = it.contains(currentState.selectedBeachPort)
                    updateState(currentState.copy(isFavorite=isFavorite))
                }
                is ExploreState.ShowBeachPortsOfIslandOfCommunity -> {
                    val isFavorite = it.contains(currentState.selectedBeachPort)
                    updateState(currentState.copy(isFavorite=isFavorite))
                }
                is ExploreState.ShowBeachPortsOfTownOfCommunity -> {
                    val isFavorite = it.contains(currentState.selectedBeachPort)
                    updateState(currentState.copy(isFavorite=isFavorite))
                }
                is ExploreState.ShowBeachPortsOfTownOfIslandOfCommunity -> {
                    val isFavorite = it.contains(currentState.selectedBeachPort)
                    updateState(currentState.copy(isFavorite=isFavorite))
                }
                is ExploreState.ShowBeachPortsOfTownOfProvinceOfCommunity -> {
                    val isFavorite = it.contains(currentState.selectedBeachPort)
                    updateState(currentState.copy(isFavorite=isFavorite))
                }
                else -> {
                    //DO nothing
                }
            }
        }
    }
    /**
     * onEach is lazy, so this sync only runs while something collects favoritesStateFlow.
     * Collectors also get the favorites list itself, passed through unchanged.
     */
    val favoritesStateFlow: Flow<List<IBeachPort2>?> = favoritesSyncFlow

    init{
        super.resetStateFlags()
        // The check runs synchronously while the view model is built, so uiState holds the real
        // permission before anything collects it.
        val permission = permissionsProvider.isGranted(PermissionsProvider.Permission.Location)
        mutableUiState.value = MapState.MapPermissionState(permission)
    }

    /**
     * onCommunityPressed reaches this only for Ceuta and Melilla.
     */
    private fun showBeachPortsOfCommunity(community: Community) {
        viewModelScope.launch {
            super.resetStateFlags()

            // Cast before loading: if the state is not ShowCommunities, the coroutine fails with a
            // ClassCastException.
            val currentState = state as ExploreState.ShowCommunities
            val beachPorts = dataRepository.loadBeachPortsOfCommunity(community)
            // MELILLA maps to Province.MELILLA. Any other community, in practice CEUTA, maps to
            // Province.CEUTA.
            val province = if(community == Community.MELILLA) Province.MELILLA else Province.CEUTA
            updateState(ExploreState.ShowBeachPortsOfCommunity(
                    communities = currentState.communities,
                    selectedCommunity = community,
                    selectedProvince = province,
                    beachPorts = beachPorts,
                    selectedBeachPort = null,
                    photoUrls = emptyList(),
                    isFavorite = false))
        }
    }

    /**
     * Only Canarias and Baleares have islands. Any other community ends in the exception below,
     * thrown inside the launched coroutine.
     */
    private fun showIslandsOfCommunity(community: Community) {
        viewModelScope.launch {
            super.resetStateFlags()

            val islands = when(community){
                Community.CANARIAS -> Island.getIslandOfCanarias()
                Community.BALEARES -> Island.getIslandsOfBaleares()
                else -> {
                    throw IllegalArgumentException("Not a valid community: ${community.codeName}")
                }
            }
            // Unlike showBeachPortsOfCommunity, the counts are loaded before the cast, so the cast
            // sees the state as it is after loading.
            val beachPortsCountOfIslands = dataRepository.loadBeachPortsCountOfIslands(islands)
            val currentState = state as ExploreState.ShowCommunities


            // The new state keeps the communities list so that back can return to ShowCommunities
            // without reloading.
            updateState(ExploreState.ShowIslandsOfCommunity(
                communities = currentState.communities,
                selectedCommunity = community,
                islands = islands,
                beachPortsCountOfIslands = beachPortsCountOfIslands


            ))
        }
    }

    private fun showProvincesOfCommunity(community: Community) {
        // Logged synchronously, before the coroutine starts.
        Logger.log("showProvinces of ${community.codeName}")
        viewModelScope.launch {
            super.resetStateFlags()

            val provinces = dataRepository.loadProvincesOfCommunity(community)
            // Counts are looked up for exactly the provinces just loaded, so both lists describe
            // the same set.
            val beachesCountOfProvinces = dataRepository.loadBeachesCountOfProvinces(provinces)
            val currentState = state as ExploreState.ShowCommunities

            updateState(ExploreState.ShowProvincesOfCommunity(
                communities = currentState.communities,
                selectedCommunity = community,
                provinces = provinces,
                beachPortsCountOfProvinces = beachesCountOfProvinces


            ))
        }
    }

    private fun showTownsOfCommunity(community: Community) {
        viewModelScope.launch {
            super.resetStateFlags()

            // These communities have a single province. For example, ASTURIAS gives
            // Province.ASTURIAS, and MURCIA falls to the else branch and gives Province.MURCIA.
            // Any unlisted community would also get MURCIA.
            val province = when(community) {
                Community.ASTURIAS -> Province.ASTURIAS
                Community.CANTABRIA -> Province.CANTABRIA
                Community.CEUTA -> Province.CEUTA
                Community.MELILLA -> Province.MELILLA
                else -> Province.MURCIA
            }
            // Towns are looked up by the province's id, not by the community.
            val towns = dataRepository.loadTownsOfProvince(province.id)
            val beachPortsCountOfTowns = dataRepository.loadBeachPortsCountOfTowns(towns)
            val currentState = state as ExploreState.ShowCommunities

            updateState(ExploreState.ShowTownsOfCommunity(
                    communities = currentState.communities,
                    selectedCommunity = community,
                    towns = towns,
                    beachPortsCountOfTowns = beachPortsCountOfTowns)
            )
        }
    }

    /**
     * Gives location access in one tap: if it is already granted, the map state is set at once.
     * Otherwise the user is asked, and a refusal emits DismissEvent instead of changing uiState.
     */
    fun onGpsPressed() {
        viewModelScope.launch {
            val hasPermission = permissionsProvider.isGranted(PermissionsProvider.Permission.Location)
            if(hasPermission) {
                mutableUiState.value = MapState.MapPermissionState(true)
            } else {
                // The request runs inside the coroutine, so the result is only handled once the
                // request call returns.
                val result = permissionsProvider.request(PermissionsProvider.Permission.Location)

                if(result == PermissionsProvider.RequestResult.Granted) {
                    mutableUiState.value = MapState.MapPermissionState(true)
                } else {
                    emitEvent(BeachDetailEvent.DismissEvent)
                }
            }

        }
    }

    /**
     * Requires ShowIslandsOfCommunity, which is reached from showIslandsOfCommunity.
     */
    fun onIslandPressed(island: Island) {
        viewModelScope.launch {
            super.resetStateFlags()

            val currentState = state as ExploreState.ShowIslandsOfCommunity

            // Cabrera, Alegranza, La Graciosa and Formentera show their beach ports directly
            val showTownsOfIsland = island != Island.CABRERA &&
                                    island != Island.ALEGRANZA &&
                                    island != Island.LA_GRACIOSA &&
                                    island != Island.FORMENTERA

            if(showTownsOfIsland) {

                val towns = dataRepository.loadTownsOfIsland(island)
                val beachPortsCountOfTowns = dataRepository.loadBeachPortsCountOfTowns(towns)
                // The province is kept in the state so the towns level can be rebuilt on back
                // without deriving it again.
                val province = Island.getProvinceOfIsland(island)

                updateState(ExploreState.ShowTownsOfIslandOfCommunity(
                    communities = currentState.communities,
                    selectedCommunity = currentState.selectedCommunity,
                    islands = currentState.islands,
                    beachPortsCountOfIslands = currentState.beachPortsCountOfIslands,
                    selectedIsland = island,
                    selectedIslandProvince = province,
                    towns = towns,
                    beachPortsCountOfTowns = beachPortsCountOfTowns



                ))

            } else {
                // Beach ports are loaded for the whole island. There is no town level here, which
                // is why back returns straight to the islands list.
                val beachPorts = dataRepository.loadBeachPortsOfIsland(island)

                updateState(ExploreState.ShowBeachPortsOfIslandOfCommunity(
                    communities = currentState.communities,
                    selectedCommunity = currentState.selectedCommunity,
                    islands = currentState.islands,
                    beachPortsCountOfIslands = currentState.beachPortsCountOfIslands,
                    selectedIsland = island,
                    beachPorts = beachPorts,
                    selectedBeachPort = null,
                    photoUrls = emptyList(),
                    isFavorite = false


                ))
            }

        }
    }

    /**
     * Sets the top level, ShowCommunities, which the community handlers cast to.
     */
    fun onMapReady() {
        viewModelScope.launch {
            super.resetStateFlags()
            val communities = dataRepository.loadCommunities()
            updateState(ExploreState.ShowCommunities(communities))
        }
        // This check runs synchronously, while loading the communities is launched. So ReloadEvent
        // can be emitted before ShowCommunities has been set.
        if(userDefaults.shouldReload()) {
            emitEvent(BeachDetailEvent.ReloadEvent)
        }
    }

    /**
     * The reload flag is cleared before the permission flow, so a later onMapReady will not emit
     * ReloadEvent for it again.
     */
    fun onGpsPermissionGranted(){
        userDefaults.clearReload()
        onGpsPressed()
    }

    /**
     * Requires ShowProvincesOfCommunity, and ends in ShowTownsOfProvinceOfCommunity, keeping the
     * province level for back.
     */
    fun onProvincePressed(province: Province){
        viewModelScope.launch {
            super.resetStateFlags()

            val towns = dataRepository.loadTownsOfProvince(province.id)
            val beachPortsCountOfTowns = dataRepository.loadBeachPortsCountOfTowns(towns)
            val currentState = state as ExploreState.ShowProvincesOfCommunity

            updateState(ExploreState.ShowTownsOfProvinceOfCommunity(
                    communities = currentState.communities,
                    selectedCommunity = currentState.selectedCommunity,
                    provinces = currentState.provinces,
                    beachPortsCountOfProvinces = currentState.beachPortsCountOfProvinces,
                    selectedProvince = province,
                    towns = towns,
                    beachPortsCountOfTowns = beachPortsCountOfTowns


            ))
        }
    }

    /**
     * Emits an event only and leaves the navigation state unchanged.
     */
    fun onBeachPortInfoRequested(beachPort: IBeachPort2) {
        emitEvent(BeachDetailEvent.ShowDetailEvent(beachPort))
    }

    /**
     * Handles both the first tap on a town from a towns list and a tap on another town while beach
     * ports of a town are already shown. The second case copies the current state and swaps only
     * the town and its ports.
     */
    fun onTownPressed(town: Town2){
        viewModelScope.launch {

            super.resetStateFlags()

            val beachPorts = dataRepository.loadBeachPortsOfTown(town.id)

            // Each towns level maps to its own beach-ports level. For example,
            // ShowTownsOfCommunity becomes ShowBeachPortsOfTownOfCommunity with the same
            // communities, towns and counts.
            val newState = when(val currentState = state) {
                is ExploreState.ShowBeachPortsOfTownOfProvinceOfCommunity -> currentState.copy(
                        selectedTown = town,
                        beachPorts = beachPorts,
                        selectedBeachPort = null,
                    photoUrls = emptyList(),
                    isFavorite = false
                    )
                is ExploreState.ShowTownsOfProvinceOfCommunity -> ExploreState.ShowBeachPortsOfTownOfProvinceOfCommunity(
                    communities = currentState.communities,
                    selectedCommunity = currentState.selectedCommunity,
                    provinces = currentState.provinces,
                    beachPortsCountOfProvinces = currentState.beachPortsCountOfProvinces,
                    selectedProvince = currentState.selectedProvince,
                    towns = currentState.towns,
                    beachPortsCountOfTowns = currentState.beachPortsCountOfTowns,
                    selectedTown = town,
                    beachPorts = beachPorts,
                    selectedBeachPort = null,
                    photoUrls = emptyList(),
                    isFavorite = false
                )
                is ExploreState.ShowTownsOfCommunity -> ExploreState.ShowBeachPortsOfTownOfCommunity(
                    communities = currentState.communities,
                    selectedCommunity = currentState.selectedCommunity,
                    towns = currentState.towns,
                    beachPortsCountOfTowns = currentState.beachPortsCountOfTowns,
                    selectedTown = town,
                    beachPorts = beachPorts,
                    selectedBeachPort = null,
                    photoUrls = emptyList(),
                    isFavorite = false
                )
                is ExploreState.ShowTownsOfIslandOfCommunity -> ExploreState.ShowBeachPortsOfTownOfIslandOfCommunity(
                    communities = currentState.communities,
                    selectedCommunity = currentState.selectedCommunity,
                    islands = currentState.islands,
                    beachPortsCountOfIslands = currentState.beachPortsCountOfIslands,
                    selectedIsland = currentState.selectedIsland,
                    selectedIslandProvince = currentState.selectedIslandProvince,
                    towns = currentState.towns,
                    beachPortsCountOfTowns = currentState.beachPortsCountOfTowns,
                    selectedTown = town,
                    beachPorts = beachPorts,
                    selectedBeachPort = null,
                    photoUrls = emptyList(),
                    isFavorite = false
                )
                is ExploreState.ShowBeachPortsOfTownOfCommunity -> currentState.copy(
                    selectedTown = town,
                    beachPorts = beachPorts,
                    selectedBeachPort = null,
                    photoUrls = emptyList(),
                    isFavorite = false
                )
                is ExploreState.ShowBeachPortsOfTownOfIslandOfCommunity -> currentState.copy(
                    selectedTown = town,
                    beachPorts = beachPorts,
                    selectedBeachPort = null,
                    photoUrls = emptyList(),
                    isFavorite = false
                )
                else -> {
                    // A tap from any other level, such as ShowCommunities, fails inside the
                    // coroutine instead of leaving the state partly changed.
                    throw IllegalArgumentException("Not an expected state for onTown Pressed")
                }
            }
            updateState(newState)
        }
    }

    fun onMapUpdateCompleted(){
        viewModelScope.launch {
            // Waits 250 ms before hiding loading.
            delay(250)
            hideLoading()
        }
    }

    /**
     * Runs synchronously, not in a coroutine, and moves up exactly one level. It rebuilds the
     * parent state from the fields each child state carries, so no data is loaded again.
     */
    fun onBackPressed() {
        synchronized(this) {
            val currentState = state
            when (currentState) {

                is ExploreState.ShowBeachPortsOfCommunity -> {
                    super.resetStateFlags()

                    updateState(
                            ExploreState.ShowCommunities(
                            communities = currentState.communities
                        )
                    )
                }
                is ExploreState.ShowIslandsOfCommunity -> {
                    super.resetStateFlags()

                    updateState(
                            ExploreState.ShowCommunities(
                            communities = currentState.communities
                        )
                    )
                }

                is ExploreState.ShowProvincesOfCommunity -> {
                    super.resetStateFlags()

                    updateState(
                            ExploreState.ShowCommunities(
                            communities = currentState.communities
                        )
                    )
                }

                is ExploreState.ShowTownsOfCommunity -> {

                    super.resetStateFlags()
                    updateState(ExploreState.ShowCommunities(
                                communities = currentState.communities

                        )
                    )
                }

                is ExploreState.ShowCommunities -> emitEvent(BeachDetailEvent.BackEvent)


                is ExploreState.ShowBeachPortsOfTownOfCommunity -> {
                    super.resetStateFlags()

                    updateState(ExploreState.ShowTownsOfCommunity(
                            communities = currentState.communities,
                            selectedCommunity = currentState.selectedCommunity,
                            towns = currentState.towns,
                            beachPortsCountOfTowns = currentState.beachPortsCountOfTowns
                        )
                    )
                }

                is ExploreState.ShowBeachPortsOfTownOfProvinceOfCommunity -> {
                    super.resetStateFlags()

                    updateState(
                            ExploreState.ShowTownsOfProvinceOfCommunity(
                                    communities = currentState.communities,
                                    selectedCommunity = currentState.selectedCommunity,
                                    provinces = currentState.provinces,
                                    beachPortsCountOfProvinces = currentState.beachPortsCountOfProvinces,
                                    selectedProvince = currentState.selectedProvince,
                                    towns = currentState.towns,
                                    beachPortsCountOfTowns = currentState.beachPortsCountOfTowns


                            )
                    )
                }

                is ExploreState.ShowBeachPortsOfTownOfIslandOfCommunity -> {
                    super.resetStateFlags()

                    updateState(
                        ExploreState.ShowTownsOfIslandOfCommunity(
                                communities = currentState.communities,
                                selectedCommunity = currentState.selectedCommunity,
                                islands = currentState.islands,
                                beachPortsCountOfIslands = currentState.beachPortsCountOfIslands,
                                selectedIsland = currentState.selectedIsland,
                                selectedIslandProvince = currentState.selectedIslandProvince,
                                towns = currentState.towns,
                                beachPortsCountOfTowns = currentState.beachPortsCountOfTowns


                        )
                    )
                }

                is ExploreState.ShowBeachPortsOfIslandOfCommunity -> {
                    super.resetStateFlags()


                    updateState(
                        ExploreState.ShowIslandsOfCommunity(
                            communities = currentState.communities,
                            selectedCommunity = currentState.selectedCommunity,
                            islands = currentState.islands,
                            beachPortsCountOfIslands = currentState.beachPortsCountOfIslands


                        )
                    )
                }

                is ExploreState.ShowTownsOfIslandOfCommunity -> {
                    super.resetStateFlags()

                    updateState(
                            ExploreState.ShowIslandsOfCommunity(
                            communities = currentState.communities,
                            selectedCommunity = currentState.selectedCommunity,
                            islands = currentState.islands,
                            beachPortsCountOfIslands = currentState.beachPortsCountOfIslands

                        )
                    )
                }

                is ExploreState.ShowTownsOfProvinceOfCommunity -> {
                    super.resetStateFlags()

                    updateState(
                            ExploreState.ShowProvincesOfCommunity(
                                    communities = currentState.communities,
                                    selectedCommunity = currentState.selectedCommunity,
                                    provinces = currentState.provinces,
                                    beachPortsCountOfProvinces = currentState.beachPortsCountOfProvinces

                            )
                    )
                }

                // A null state means nothing has been set yet. It is treated like the top level
                // and emits BackEvent. This when has no else branch, unlike the press handlers.
                null -> emitEvent(BeachDetailEvent.BackEvent)
            }.exhaustive
        }
    }

    /**
     * Selects a beach port in whichever beach-ports level is current, and attaches photos and the
     * favorite flag.
     */
    fun onBeachPortPressed(beachPort: IBeachPort2) {
        viewModelScope.launch {
            // Photos are only loaded for Beach2 instances. Any other IBeachPort2 gets an empty
            // list without a repository call.
            val photos = if(beachPort  is Beach2) dataRepository.loadPhotoUrls(beachPort.id) else emptyList()

            // This reads the current favorites snapshot once. Later changes arrive through
            // favoritesSyncFlow. A null snapshot counts as not favorite.
            val beachPorts = realTimeDataBase.favoritesFlow.value
            val isItemInList = beachPorts?.contains(beachPort) ?: false
            val newState = when(val currentState = state) {
                is ExploreState.ShowBeachPortsOfCommunity -> currentState.copy(
                        selectedBeachPort = beachPort,
                        photoUrls = photos,
                        isFavorite = isItemInList)
                is ExploreState.ShowBeachPortsOfIslandOfCommunity -> currentState.copy(
                        selectedBeachPort = beachPort,
                        photoUrls = photos,
                        isFavorite = isItemInList)
                is ExploreState.ShowBeachPortsOfTownOfCommunity -> currentState.copy(
                        selectedBeachPort = beachPort,
                        photoUrls = photos,
                        isFavorite = isItemInList)
                is ExploreState.ShowBeachPortsOfTownOfIslandOfCommunity -> currentState.copy(
                        selectedBeachPort = beachPort,
                        photoUrls = photos,
                        isFavorite = isItemInList)
                is ExploreState.ShowBeachPortsOfTownOfProvinceOfCommunity -> currentState.copy(
                        selectedBeachPort = beachPort,
                        photoUrls = photos,
                        isFavorite = isItemInList)
                else->{
                    // A beach port tap is only valid while a list of beach ports is shown. Any
                    // other state throws inside the coroutine.
                    throw IllegalArgumentException("Unexpected state for beachport click")
                }
            }
            updateState(newState)
        }

    }

    /**
     * Chooses the next level by community: Asturias, Cantabria and Murcia show towns; Ceuta and
     * Melilla show beach ports; Baleares and Canarias show islands; and every other community
     * shows provinces. Each branch launches its own coroutine, so the state changes after this
     * returns.
     */
    fun onCommunityPressed(community: Community) {

        super.resetStateFlags()

        if(community == Community.ASTURIAS || community == Community.CANTABRIA || community == Community.MURCIA) {
            showTownsOfCommunity(community)
        } else if(community == Community.CEUTA || community == Community.MELILLA) {
            showBeachPortsOfCommunity(community)
        } else if(community == Community.BALEARES || community == Community.CANARIAS) {
            showIslandsOfCommunity(community)
        }
        else {
            showProvincesOfCommunity(community)
        }
    }

    /**
     * Flips uiState between MapReset and a permission state. When leaving MapReset, the permission
     * is read again rather than reusing the earlier value.
     */
    fun toggleFilter() {
        if(uiState.value is MapState.MapPermissionState) {
            mutableUiState.value = MapState.MapReset
        } else {
            val permission = permissionsProvider.isGranted(PermissionsProvider.Permission.Location)
            mutableUiState.value = MapState.MapPermissionState(permission)
        }
    }

    /**
     * Toggles the favorite in two steps: it first sets isFavorite to the opposite of the current
     * snapshot, then writes to realTimeDataBase. favoritesSyncFlow later corrects the flag from
     * the actual list.
     */
    fun onFavoritePressed(beachPort: IBeachPort2) {
            val beachPorts = realTimeDataBase.favoritesFlow.value
            // With a null favorites snapshot, nothing happens: no state change, no event and no
            // write.
            beachPorts?.let {

                val isItemInList = beachPorts.contains(beachPort)
                // In a state without a selected beach port, only the event and the write below
                // take effect.
                when(val currentState = state) {
                    is ExploreState.ShowBeachPortsOfCommunity ->  updateState(currentState.copy(isFavorite = !isItemInList))
                    is ExploreState.ShowBeachPortsOfIslandOfCommunity -> updateState(currentState.copy(isFavorite = !isItemInList))
                    is ExploreState.ShowBeachPortsOfTownOfCommunity -> updateState(currentState.copy(isFavorite = !isItemInList))
                    is ExploreState.ShowBeachPortsOfTownOfIslandOfCommunity -> updateState(currentState.copy(isFavorite = !isItemInList))
                    is ExploreState.ShowBeachPortsOfTownOfProvinceOfCommunity -> updateState(currentState.copy(isFavorite = !isItemInList))
                    else->{

                    }
                }

                // The event is emitted before the add or remove call, so listeners hear of the
                // change before the write is made.
                if(isItemInList) {
                    emitEvent(BeachDetailEvent.FavoriteRemovedEvent)
                    realTimeDataBase.removeFavorite(beachPort)
                }
                else {
                    emitEvent(BeachDetailEvent.FavoriteEvent)
                    realTimeDataBase.addFavorite(beachPort)
                }
            }
    }
}
