/*
 * Tide detail screen states: empty, or a loaded port or beach. A loaded state also holds its town,
 * the day's tide data, whether the table is collapsed, sunrise and sunset as ready strings, and a
 * favorite flag.
 */
package app.community

import base.ViewState
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.LocalDayTideData
import com.cyrivo.mareas.espana.mvp.domain.entities.Port2
import com.cyrivo.mareas.espana.mvp.domain.entities.Town2
import org.joda.time.DateTime

sealed class TideDetailState : ViewState {
    object TideDetailEmpty : TideDetailState()

    data class PortSuccess(
        val port: Port2,
        val town: Town2,
        val localDayTideData: LocalDayTideData,
        val isTidesTableCollapsed: Boolean,
        val sunRiseString: String,
        val sunSetString: String,
        val isFavorite: Boolean
    ) : TideDetailState()

    /**
     * Apart from holding a beach instead of a port, this differs from PortSuccess only by also
     * carrying a UTC date.
     */
    data class BeachSuccess(
        val beach: Beach2,
        val town: Town2,
        val dateUtc: DateTime,
        val localDayTideData: LocalDayTideData,
        val isTidesTableCollapsed: Boolean,
        val sunRiseString: String,
        val sunSetString: String,
        val isFavorite: Boolean
    ) : TideDetailState()
}
