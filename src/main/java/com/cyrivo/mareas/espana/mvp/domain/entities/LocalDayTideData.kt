/*
 * Holds one local day of tide data for a port: its bounding UTC times, tide points from the
 * neighbouring days, plotted heights and optional live state.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

import org.joda.time.DateTime
import org.joda.time.Period

data class LocalDayTideData(
        val utcDateTime: DateTime,
        val portCodeName: String,
        val timeZone: String,
        val utcStartOfDay: DateTime,
        val utcEndOfDay: DateTime,
        var isFutureOrPastData: Boolean,
        val lastTidePointOfPreviousDay: TidePoint,
        val localDayTidePoints: List<TidePoint>,
        val firstTidePointOfNextDay: TidePoint,
        val yValues: List<Float>,
        val previousTidePoint: TidePoint?,
        val nextTidePoint: TidePoint?,
        val currentHeightPosition: Int?,
        val timeToNextTide: Period?,
        val isRising: Boolean?) {

    /**
     * Reads yValues at currentHeightPosition and throws NullPointerException when the position is
     * null.
     */
    val currentHeight: Float
        get() {
            return yValues[currentHeightPosition!!]
        }

    val partialYValues: List<Float>
        get() {
            // Returns a view of yValues up to and including the current position, so position 3
            // yields four values.
            return yValues.subList(0, currentHeightPosition!! + 1)
        }
}
