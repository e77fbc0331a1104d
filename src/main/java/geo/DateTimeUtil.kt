/*
 * Finds the first and last millisecond of the calendar day in a named time zone and returns them
 * as UTC instants; an unknown zone ID throws.
 */
package geo

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

fun DateTime.startOfDayInZone(timeZone: String): DateTime =
    withZone(DateTimeZone.forID(timeZone))
        .withTime(0, 0, 0, 0)
        .withZone(DateTimeZone.UTC)

fun DateTime.endOfDayInZone(timeZone: String): DateTime =
    withZone(DateTimeZone.forID(timeZone))
        .withTime(23, 59, 59, 999)
        .withZone(DateTimeZone.UTC)
