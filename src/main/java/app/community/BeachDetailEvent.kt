package app.community

import presentation.ViewEffect
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2

/**
 * One-off actions from the beach detail screen, sent as events rather than held as state.
 */
sealed class BeachDetailEvent : ViewEffect {
    object BackEvent : BeachDetailEvent()

    object FavoriteRemovedEvent : BeachDetailEvent()

    object FavoriteEvent : BeachDetailEvent()

    /**
     * Carries the port or beach whose detail should open.
     */
    data class ShowDetailEvent(val beachPort: IBeachPort2) : BeachDetailEvent()

    object DismissEvent : BeachDetailEvent()

    object ReloadEvent : BeachDetailEvent()

}
