package formatting

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Formats a date with a Joda-Time pattern.
 */
object DateFormatter {
    /**
     * The pattern is parsed on every call. An invalid pattern throws IllegalArgumentException.
     */
    fun format(dateTime: DateTime, pattern: String): String =
        DateTimeFormat.forPattern(pattern).print(dateTime)
}
