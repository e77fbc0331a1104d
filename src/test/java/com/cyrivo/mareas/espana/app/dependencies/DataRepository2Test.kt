/*
 * Tests DataRepository2 on the bundled database with a clock fixed by the mutable now field. The
 * tests cover towns and their item counts, beach and port listings, a beach's reference port and
 * photos, and the local tide day built by getLocalDayTideData. assertDay checks each day's shape:
 * its UTC start, three or four extremes bracketed by the neighbouring days' points, increasing
 * times, coefficients in range, alternating highs and lows, and one y value per minute.
 */
package com.cyrivo.mareas.espana.app.dependencies

import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.Community
import com.cyrivo.mareas.espana.mvp.domain.entities.Island
import com.cyrivo.mareas.espana.mvp.domain.entities.LocalDayTideData
import com.cyrivo.mareas.espana.mvp.domain.entities.Port2
import com.cyrivo.mareas.espana.mvp.domain.entities.Province
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tides.PortClock
import time.TimeProvider
import java.time.Instant
import java.time.ZoneId

/** DataRepository2 on the shipped asset data20220120room.db. */
@RunWith(RobolectricTestRunner::class)
class DataRepository2Test {

    /**
     * A var because one test moves the clock to a tide's instant; JUnit makes a new instance per
     * test, so the change stays in that test.
     */
    private var now = DateTime(2026, 7, 15, 10, 0, DateTimeZone.UTC)
    private val repository = DataRepository2(RuntimeEnvironment.getApplication(), object : TimeProvider {
        override fun zoneId(): ZoneId = ZoneId.of("UTC")
        override fun instant(): Instant = Instant.ofEpochMilli(now.millis)
        override fun dateTime(): DateTime = now
    })

    @Test
    fun townsOfProvinceAndOfIsland() = runBlocking {
        val asturias = repository.loadTownsOfProvince(Province.ASTURIAS.id)
        assertEquals(setOf("Gijón", "Llanes"), asturias.map { it.nombre }.toSet())
        // The counts follow the towns sorted by id, not the order the query returned them in.
        assertEquals(listOf(2, 1), repository.loadBeachPortsCountOfTowns(asturias.sortedBy { it.id }))
        // La Palma's island query finds Tazacorte; Santa Cruz de La Palma (38037) is added after it
        assertEquals(listOf(38045, 38037), repository.loadTownsOfIsland(Island.LA_PALMA).map { it.id })
        // Counts come back in the order of the islands passed: two for Tenerife, one for La Palma.
        assertEquals(listOf(2, 1), repository.loadBeachPortsCountOfIslands(listOf(Island.TENERIFE, Island.LA_PALMA)))
    }

    @Test
    fun beachesThenPortsOfTownAndOfCommunity() = runBlocking {
        val items = repository.loadBeachPortsOfTown(33024)
        assertEquals(listOf("San Lorenzo", "Poniente", "Gijón"), items.map { it.mainName })
        assertTrue(items[0] is Beach2 && items[1] is Beach2 && items[2] is Port2)
        assertEquals(listOf("La Ribera", "Ceuta"), repository.loadBeachPortsOfCommunity(Community.CEUTA).map { it.mainName })
    }

    @Test
    fun beachWithItsReferencePort() = runBlocking {
        val beach = repository.getBeach(502)
        assertEquals(43.5413, beach.locationPoint.lat, 1e-4)
        assertEquals(-5.6531, beach.locationPoint.lng, 1e-4)
        // Goes from beach to reference port code name to port; the port must lie in the beach's
        // own town.
        val port = repository.getPort(repository.getReferencePort(beach.id).portCodeName)
        assertEquals(beach.idMunicipio, port.townId)
        assertEquals("Gijón", repository.getTown(port.townId).nombre)
        assertEquals(2, repository.loadPhotoUrls(beach.id).size)
    }

    @Test
    fun localDayOfTides() = runBlocking {
        val day = repository.getLocalDayTideData(now, "gijon")
        // The local day begins at 22:00 UTC of the previous day, two hours ahead of UTC, and holds
        // 24 × 60 = 1440 samples.
        assertDay(day, DateTime(2026, 7, 14, 22, 0, DateTimeZone.UTC), 1440)
        assertFalse(day.isFutureOrPastData)
        assertTrue(day.previousTidePoint!!.dateUtc.isBefore(now) && day.nextTidePoint!!.dateUtc.isAfter(now))
        // isRising must match whether the next extreme is higher than the previous one.
        assertEquals(day.previousTidePoint!!.height < day.nextTidePoint!!.height, day.isRising)
        // a later hour of the same day still places the present moment, not that hour
        val evening = repository.getLocalDayTideData(now.plusHours(8), "gijon")
        assertEquals(day.previousTidePoint, evening.previousTidePoint)
        assertEquals(day.timeToNextTide, evening.timeToNextTide)
        // at the very minute of a tide, that tide is the previous one
        val tide = day.localDayTidePoints[1]
        // Both the clock and the requested time sit on that tide's minute.
        now = tide.dateUtc
        assertEquals(tide, repository.getLocalDayTideData(tide.dateUtc, "gijon").previousTidePoint)
        // tide times are HHmm; anything else is no tide
        assertTrue(PortClock.isValidTime("0905") && !PortClock.isValidTime("9:05") && !PortClock.isValidTime("09h5"))
    }

    @Test
    fun dayOfSpringDstChangeHas23Hours() = runBlocking {
        // Here the day starts at 23:00 UTC the day before, one hour ahead of UTC, and the lost
        // hour leaves 23 × 60 = 1380 samples.
        val day = repository.getLocalDayTideData(DateTime(2026, 3, 29, 12, 0, DateTimeZone.UTC), "gijon")
        assertDay(day, DateTime(2026, 3, 28, 23, 0, DateTimeZone.UTC), 23 * 60)
        assertTrue(day.isFutureOrPastData)
    }

    /** Extremes in order inside the local day, alternating high and low, coefficients attached. */
    private fun assertDay(day: LocalDayTideData, start: DateTime, samples: Int) {
        assertTrue(day.utcStartOfDay.isEqual(start))
        // Prepending the previous day's last point and appending the next day's first makes the
        // list bracket the day.
        val points = listOf(day.lastTidePointOfPreviousDay) + day.localDayTidePoints + day.firstTidePointOfNextDay
        assertTrue(day.localDayTidePoints.size in 3..4)
        assertTrue(points.first().dateUtc.isBefore(start) && points.last().dateUtc.isAfter(day.utcEndOfDay))
        points.zipWithNext().forEach { (a, b) ->
            assertTrue(a.dateUtc.isBefore(b.dateUtc))
            assertTrue(a.coeff in 20f..120f)
        }
        // A negative product of consecutive height changes means the direction flips at each
        // middle point; heights 1.0, 4.2, 0.8 give 3.2 × −3.4 < 0.
        points.windowed(3).forEach { (a, b, c) -> assertTrue((b.height - a.height) * (c.height - b.height) < 0) }
        assertEquals(samples, day.yValues.size)
    }
}
