/*
 * Supplies the current time from the device: the system default zone, the current instant, and a
 * Joda DateTime in UTC.
 */
package app.auth

import time.TimeProvider
import java.time.Instant
import java.time.ZoneId
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class SystemTimeProvider : TimeProvider {
	override fun zoneId(): ZoneId = ZoneId.systemDefault()
	override fun instant(): Instant = Instant.now()
	override fun dateTime(): DateTime = DateTime()
		.withZone(DateTimeZone.UTC)
}
