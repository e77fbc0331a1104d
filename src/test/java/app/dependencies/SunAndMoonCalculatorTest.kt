package app.dependencies

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SunAndMoonCalculatorTest {
    /**
     * The difference in minutes: a result at 04:46:52 against 04:44:52 expected gives 2.0.
     */
    private fun minutes(expectedUtc: String, actual: DateTime) =
        (actual.millis - DateTime.parse(expectedUtc).millis) / 60000.0

    /**
     * Madrid (40.4168 N, 3.7038 W) on 21 June 2024, as the NOAA Solar Calculator gives it:
     * sunrise 04:45 UTC (06:45 CEST), sunset 19:49 UTC (21:49 CEST), civil dawn 04:12 UTC.
     * Sunrise and sunset azimuths about 58° and 302°. Full moon of 22 June 2024 at 01:08 UTC (USNO phases of the moon).
     */
    @Test
    fun sunriseSunsetAndMoonPhaseAgreeWithAlmanacs() {
        // Longitude is negative west of Greenwich. The instant is 09:00 UTC on the day itself.
        val data = SunAndMoonCalculator().calculateSunAndMoon(DateTime(2024, 6, 21, 9, 0, DateTimeZone.UTC), 40.4168, -3.7038)
        // Each time must be within 2 minutes of the expected one.
        assertEquals(0.0, minutes("2024-06-21T04:44:52Z", data.sunRiseUtcDate), 2.0)
        assertEquals(0.0, minutes("2024-06-21T19:48:37Z", data.sunSetUtcDate), 2.0)
        assertEquals(0.0, minutes("2024-06-21T04:11:40Z", data.civilSunRiseUtcDate), 2.0)
        assertTrue(data.sunRiseUtcDate.isBefore(data.sunTransit) && data.sunTransit.isBefore(data.sunSetUtcDate))

        // The sun rises in the north-east and sets in the north-west at the solstice, some 152 million km away.
        assertEquals(58.0, data.sunRiseAzDegrees, 1.5)
        assertEquals(302.0, data.sunSetAzDegrees, 1.5)
        // The distance is 1.5203e8 km, within 1e5 km either way.
        assertEquals(1.5203e8, data.sunDistanceKm, 0.001e8)

        val fullMoon = SunAndMoonCalculator().calculateSunAndMoon(DateTime(2024, 6, 22, 1, 8, DateTimeZone.UTC), 40.4168, -3.7038)
        // A full moon is half of a 29.530588-day synodic month, so its age is about 14.77 days,
        // within 0.3 days.
        assertEquals(29.530588 / 2, fullMoon.moonAgeDays, 0.3)
        assertTrue(fullMoon.moonIllumination > 0.99)
    }
}
