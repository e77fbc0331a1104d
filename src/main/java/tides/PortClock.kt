package tides

import com.cyrivo.mareas.espana.mvp.domain.entities.LocationPoint

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormat

/**
 * Time-zone and HHmm time helpers for ports.
 */
object PortClock {
    private const val madridZone = "Europe/Madrid"
    private const val londonZone = "Europe/London"
    private const val timeFormat = "HH:mm"

    fun getMadridZone(): String = madridZone

    fun getLondonZone(): String = londonZone

    /**
     * Points north of 34° latitude use Europe/Madrid; the rest use Europe/London.
     */
    fun zoneFor(point: LocationPoint): String =
        if (point.lat > 34.0) madridZone else londonZone

    /**
     * Returns the hour of an HHmm string, or -1 if the string is not 4 chars long
     * or the hour is outside 0..23.
     */
    fun parseHour(dateTimeStr: String?): Int {
        // The length check comes first, so null and strings of the wrong length return -1 without
        // parsing. For example, "0930" gives hour 9.
        if (dateTimeStr == null || dateTimeStr.length != 4) return -1
        // First two characters that are not a number also give -1.
        val h = dateTimeStr.substring(0, 2).toIntOrNull() ?: return -1
        return if (h < 24 && h >= 0) h else -1
    }

    /**
     * Returns the minute of an HHmm string, or -1 if the string is not 4 chars long
     * or the minute is outside 0..59.
     */
    fun parseMinute(dateTimeStr: String?): Int {
        if (dateTimeStr == null || dateTimeStr.length != 4) return -1
        // For "0930" this gives minute 30. A non-numeric minute part gives -1.
        val m = dateTimeStr.substring(2, 4).toIntOrNull() ?: return -1
        return if (m < 60 && m >= 0) m else -1
    }

    /** Minutes from the local time of the given instant to the next local midnight in the given zone. */
    fun minutesToMidnight(dateUtc: DateTime, timeZone: String): Int {
        val localDate = toLocalTime(dateUtc, timeZone)
        // plusDays works on the local date-time, so the day rolls over on the zone's own calendar.
        val nextMidnight = localDate.plusDays(1)
        // Midnight is rebuilt from the fields of the next day, which drops the time of day. For
        // example, local 22:30 gives 90 minutes.
        val endOfDay = LocalDateTime(
            nextMidnight.year,
            nextMidnight.monthOfYear,
            nextMidnight.dayOfMonth,
            0,
            0
        )
        // The result is counted in local clock minutes, so a day with a DST change is not adjusted
        // for the shifted hour.
        return Minutes.minutesBetween(localDate, endOfDay).minutes
    }

    /**
     * Accepts a UTC timestamp and returns its clock representation in the given zone.
     */
    fun toLocalTime(dateUtc: DateTime, timeZone: String): LocalDateTime =
        dateUtc.withZone(DateTimeZone.forID(timeZone)).toLocalDateTime()

    /** Renders a UTC timestamp as zero-padded HH:mm in the given zone. */
    fun formatTime(dateUtc: DateTime, timeZone: String): String {
        val local = toLocalTime(dateUtc, timeZone)
        // With this pattern, 9:05 prints as "09:05".
        return DateTimeFormat.forPattern(timeFormat).print(local)
    }

    /** Renders a UTC timestamp as H:mm, without zero-padding the hour, in the given zone. */
    fun formatShortTime(utcDateTime: DateTime, timeZone: String): String =
        DateTimeFormat.forPattern("H:mm").print(toLocalTime(utcDateTime, timeZone))

    /** True if the HHmm string has a valid minute and hour. */
    fun isValidTime(dateTimeStr: String): Boolean =
        parseMinute(dateTimeStr) != -1 && parseHour(dateTimeStr) != -1

    /** Noon of the same local day in the given zone, as a UTC instant. */
    fun noonUtc(dateUtc: DateTime, timeZone: String): DateTime {
        // Noon is set in the port's zone before converting back. For example, in Madrid at UTC+2,
        // noon local becomes 10:00 UTC.
        val local = dateUtc.withZone(DateTimeZone.forID(timeZone))
        return local.withHourOfDay(12).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)
            .withZone(DateTimeZone.UTC)
    }

    /** UTC DateTime for the given year/month/day at the time of an HHmm string. */
    fun dateAt(year: Int, month: Int, day: Int, hhmm: String): DateTime = DateTime(
        year,
        month,
        day,
        parseHour(hhmm),
        parseMinute(hhmm),
        DateTimeZone.UTC
    )
}
