package time

import java.time.Instant
import java.time.ZoneId
import org.joda.time.DateTime

/**
 * The clock the app reads the current time from.
 */
interface TimeProvider {
    fun zoneId(): ZoneId
    fun instant(): Instant
    /**
     * TidesCalculator reads the current moment from this to place it between tides.
     */
    fun dateTime(): DateTime
}
