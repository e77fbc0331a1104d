package app.dependencies

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import tides2.TwilightCalculator

class SunAndMoonCalculatorTest {
    private fun minutes(expectedUtc: String, actual: DateTime) =
        (actual.millis - DateTime.parse(expectedUtc).millis) / 60000.0

    /**
     * Madrid (40.4168 N, 3.7038 W) on 21 June 2024, as the NOAA Solar Calculator gives it:
     * sunrise 04:45 UTC (06:45 CEST), sunset 19:49 UTC (21:49 CEST), civil dawn 04:12 UTC.
     * Full moon of 22 June 2024 at 01:08 UTC (USNO phases of the moon).
     */
    @Test
    fun sunriseSunsetAndMoonPhaseAgreeWithAlmanacs() {
        val data = SunAndMoonCalculator().calculateSunAndMoon(DateTime(2024, 6, 21, 9, 0, DateTimeZone.UTC), 40.4168, -3.7038)
        assertEquals(0.0, minutes("2024-06-21T04:44:52Z", data.sunRiseUtcDate), 2.0)
        assertEquals(0.0, minutes("2024-06-21T19:48:37Z", data.sunSetUtcDate), 2.0)
        assertEquals(0.0, minutes("2024-06-21T04:11:40Z", data.civilSunRiseUtcDate), 2.0)
        assertTrue(data.sunRiseUtcDate.isBefore(data.sunTransit) && data.sunTransit.isBefore(data.sunSetUtcDate))

        val fullMoon = TwilightCalculator(2024, 6, 22, 1, 8, 0, Math.toRadians(-3.7038), Math.toRadians(40.4168))
        fullMoon.calculate()
        assertEquals(29.530588 / 2, fullMoon.moonAge, 0.3)
        assertTrue(fullMoon.moonPhase > 0.99)
    }
}
