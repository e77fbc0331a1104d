/*
 * Shows the user's favorite beaches and ports. The state starts as loading and becomes Success
 * each time the collected favorites flow emits. A click emits a detail event. A removal edits the
 * shown list first, then clears the selection, then asks the database to delete the item.
 */
package app.community

import base.BaseViewModel
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import data.RealTimeDataBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class FavoritesViewModel(
    private val realTimeDatabase: RealTimeDataBase
) : BaseViewModel<BeachPortsState, BeachPortEvent>() {

    init {
        updateState(BeachPortsState.BeachPortsLoading)
    }

    val favoritesStateFlow: Flow<List<IBeachPort2>> =
        realTimeDatabase.favoritesFlow.onEach {
            updateState(BeachPortsState.Success(it))
        }

    fun onBeachPortClicked(beachPort: IBeachPort2) {
        emitEvent(BeachPortEvent.ShowBeachPortDetail(beachPort))
    }

    fun removeFavorite(beachPort: IBeachPort2) {
        // just for the instant remove
        if (state is BeachPortsState.Success) {
            // Works on a copy and drops only the first equal item; the next emission of the
            // collected flow replaces this list.
            val currentBeachPorts = (state as BeachPortsState.Success).beachPorts.toMutableList()
            currentBeachPorts.remove(beachPort)

            updateState(BeachPortsState.Success(currentBeachPorts))
        }

        // clear selection
        emitEvent(BeachPortEvent.ClearSelection)

        // then request database to remove it
        realTimeDatabase.removeFavorite(beachPort)
    }
}
