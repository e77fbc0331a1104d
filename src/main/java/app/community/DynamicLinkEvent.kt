/*
 * Outcomes of a dynamic link: idle, an empty result, or one beach or port to show.
 */
package app.community

import presentation.ViewEffect
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2

sealed class DynamicLinkEvent : ViewEffect {
    object DynamicLinkIdle : DynamicLinkEvent()

    object DynamicLinkEmpty : DynamicLinkEvent()

    data class ShowBeachPortByDynamicLink(val beachPort: IBeachPort2) : DynamicLinkEvent()
}
