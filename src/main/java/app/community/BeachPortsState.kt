/*
 * List states are idle, loading, or a loaded list of beach and port items, which may be empty.
 */
package app.community

import base.ViewState
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2

sealed class BeachPortsState : ViewState {
    object BeachPortsIdle : BeachPortsState()

    object BeachPortsLoading : BeachPortsState()

    data class Success(val beachPorts: List<IBeachPort2>) : BeachPortsState()
}
