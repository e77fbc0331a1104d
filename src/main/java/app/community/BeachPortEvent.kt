/*
 * Events for the beach and port list: clear the selection, or open one item's detail.
 */
package app.community

import presentation.ViewEffect
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2

sealed class BeachPortEvent : ViewEffect {
    object ClearSelection : BeachPortEvent()

    data class ShowBeachPortDetail(val beachPort: IBeachPort2) : BeachPortEvent()
}
