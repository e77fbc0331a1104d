package app.community

import app.community.UiEvent
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2

/**
 * One-shot navigation signals emitted by FavoritesViewModel.
 */
sealed class BeachPortEvent : UiEvent() {
    object ClearSelection : BeachPortEvent()

    data class ShowBeachPortDetail(val beachPort: IBeachPort2) : BeachPortEvent()
}
