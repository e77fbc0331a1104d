/*
 * Serves beach, port, town, tide and coefficient data from a Room database that is pre-populated
 * from a bundled asset file, and implements BeachDataRepository. Region queries fan out: a
 * community expands to provinces, provinces to towns, and each town to its beaches followed by its
 * ports. Tide points for one day combine the port's daily tide row with that date's coefficient
 * row. Whole-day local tide data is handed to TidesCalculator together with this repository, so
 * the calculator can read back through it.
 */
package com.cyrivo.mareas.espana.app.dependencies

import android.content.Context

import androidx.room.Room

import time.TimeProvider

import app.beach.toBeach2
import app.beach.toCoeff2
import app.beach.toDayTide2
import app.beach.toPort2
import app.beach.toReferencePort2
import app.beach.toTown2
import com.cyrivo.mareas.espana.app.dependencies.databaseroom.AppRoomDatabase
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.Coeff2
import com.cyrivo.mareas.espana.mvp.domain.entities.Community
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.Island
import com.cyrivo.mareas.espana.mvp.domain.entities.Port2
import com.cyrivo.mareas.espana.mvp.domain.entities.Province
import com.cyrivo.mareas.espana.mvp.domain.entities.TidePoint
import com.cyrivo.mareas.espana.mvp.domain.entities.Town2
import tides.PortClock
import tides.TidesCalculator

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.withContext

import org.joda.time.DateTime

import data.BeachDataRepository

/**
 * The context is used only to build the database when an instance is created, and timeProvider is
 * only passed through to TidesCalculator.
 */
class DataRepository2(applicationContext: Context,
                      private val timeProvider: TimeProvider
) : BeachDataRepository {

    companion object

    /**
     * EXIST 2 WAYS OF PREPOPULATE THE DATABASE DATA FOR ROOM:
     *
     *      .createFromAssets
     *      .createFromFile
     *
     *
     * Finally fallbackToDestructiveMigration(). Room can recreate the tables if there is a mismatch between the schema of the .db file and
     * the current structure of the @Entity annotated data classes
     *
     */
    private val database: AppRoomDatabase = Room.databaseBuilder(applicationContext, AppRoomDatabase::class.java, "app-room-database.db")
        .createFromAsset("data20220120room.db")
        .fallbackToDestructiveMigration()
        .build()

    /**
     * Selects the appropriate coefficient value (c0 or c12) based on the hour of the given tide time.
     */
    private fun pickCoeffValue(time: String, coeff: Coeff2): Float {
        // A time whose parsed hour is 9 takes c0, and one whose parsed hour is 15 takes c12, so
        // the day's coefficient changes at midday.
        val hour = PortClock.parseHour(time)
        val value = if (hour < 12) coeff.c0 else coeff.c12
        return value.toFloat()
    }

    /**
     * Each single lookup maps one DAO row to its domain entity with the matching to...2 extension.
     */
    override suspend fun getPort(codeName: String) = database.getPortDao().getPortByCodeName(codeName).toPort2()

    override suspend fun getBeach(id: Int) = database.getPlayaDao().findById(id).toBeach2()

    override suspend fun getReferencePort(id: Int) = database.getReferencePortDao().getReferencePorts(id).toReferencePort2()

    override suspend fun getTown(id: Int) = database.getTownDao().getById(id).toTown2()

    /**
     * Unlike loadTownsOfIsland, no extra town is appended here, so community queries built on this
     * see only what getByProvince returns.
     */
    override suspend fun loadTownsOfProvince(id: Int): List<Town2> {
        val town2s = mutableListOf<Town2>()
        database.getTownDao().getByProvince(id).forEach {
            town2s.add(it.toTown2())
        }
        return town2s
    }

    override suspend fun loadPhotoUrls(id: Int): List<String> {
        val urls = mutableListOf<String>()
        database.getFotoDao().getFotos(id).forEach {
            // The base is read from the photos.url system property for every photo, falling back
            // to the built-in default, and no separator is inserted between the base and the
            // stored path.
            urls.add(System.getProperty("photos.url", "https://s3-eu-west-1.amazonaws.com/gls.tides/") + it.ruta)
        }
        return urls
    }

    /**
     * Passing this lets the calculator call back into this repository for ports and tide rows.
     */
    override suspend fun getLocalDayTideData(time: DateTime, portCodeName: String) =
        TidesCalculator.getLocalDayTideData(time, portCodeName, timeProvider, this)

    override suspend fun loadBeachPortsCountOfTowns(list: List<Town2>) =
        withContext(Dispatchers.Default) {
            val counts = mutableListOf<Int>()
            list.forEach {
                val bCount = database.getPlayaDao().countByMunicipio(it.id)
                counts.add(bCount)
            }
            counts
        }

    /**
     * With two provinces of three towns each, six towns are visited, and every town contributes
     * its beaches before its ports.
     */
    override suspend fun loadBeachPortsOfCommunity(community: Community): List<IBeachPort2> {
        val beachPorts = mutableListOf<IBeachPort2>()
        val provinceList = loadProvincesOfCommunity(community)
        val townList = mutableListOf<List<Town2>>()
        provinceList.forEach {
            townList.add(loadTownsOfProvince(it.id))
        }
        // The nested per-province lists are flattened so that towns keep their province order.
        val flatTown = mutableListOf<Town2>()
        townList.forEach {
            flatTown.addAll(it)
        }
        flatTown.forEach {
            beachPorts.addAll(getBeachesOfTown(it.id))
            beachPorts.addAll(getPortsOfTown(it.id))
        }
        // A read-only copy is returned, so callers cannot change the list that was built here.
        return beachPorts.toList()
    }

    override suspend fun loadBeachPortsOfTown(townId: Int): List<IBeachPort2> {
        val beachPorts = mutableListOf<IBeachPort2>()
        beachPorts.addAll(getBeachesOfTown(townId))
        beachPorts.addAll(getPortsOfTown(townId))
        return beachPorts.toList()
    }

    /**
     * Any La Palma extra town is included here because this reads through loadTownsOfIsland.
     */
    override suspend fun loadBeachPortsOfIsland(island: Island): List<IBeachPort2> {
        val beachPorts = mutableListOf<IBeachPort2>()
        loadTownsOfIsland(island).forEach {
            beachPorts.addAll(getBeachesOfTown(it.id))
            beachPorts.addAll(getPortsOfTown(it.id))
        }
        return beachPorts.toList()
    }

    override suspend fun loadCommunities() = Community.getList()

    override suspend fun loadProvincesOfCommunity(community: Community) = community.getProvinces()

    /**
     * Each count comes from one countByProvincia query per province, in the same order as the
     * input.
     */
    override suspend fun loadBeachesCountOfProvinces(list: List<Province>) =
        withContext(Dispatchers.Default) {
            val counts = mutableListOf<Int>()
            list.forEach {
                val bCount = database.getPlayaDao().countByProvincia(it.id)
                counts.add(bCount)
            }
            counts
        }

    /**
     * These counts use countByIsla only, so the extra town added in loadTownsOfIsland is not
     * reflected in them.
     */
    override suspend fun loadBeachPortsCountOfIslands(list: List<Island>) =
        withContext(Dispatchers.Default) {
            val counts = mutableListOf<Int>()
            list.forEach {
                val bCount = database.getPlayaDao().countByIsla(it.id)
                counts.add(bCount)
            }
            counts
        }

    override suspend fun loadTownsOfIsland(island: Island): List<Town2> {
        val town2s = mutableListOf<Town2>()
        database.getTownDao().getByIsland(island.id).forEach {
            town2s.add(it.toTown2())
        }
        // La Palma's list also gets town 38037 appended after the island query, so that town
        // appears here even though getByIsland(island.id) does not return it.
        if (island.id == Island.LA_PALMA.id) {
            // The town is fetched through getTown, so it is added as a single mapped Town2 after
            // all the island's towns.
            town2s.add(getTown(38037))
        }
        return town2s.toList()
    }

    override suspend fun getTidePointsWithUtcDayAndPort(day: Int, month: Int, year: Int,
        portCodeName: String): List<TidePoint> {
        // The tide row is keyed by date and port, but the coefficient row is keyed by date alone,
        // so ports share one coefficient per day.
        val dayTide = getDayTide(day, month, year, portCodeName)
        val coeff = getCoeff(day, month, year)
        val tides = mutableListOf<TidePoint>()

        val t1 = dayTide.t1
        val t2 = dayTide.t2
        val t3 = dayTide.t3
        val t4 = dayTide.t4


        // Each of the four slots is checked separately, and invalid slots are skipped, so a day
        // can yield anywhere from zero to four points, kept in t1 to t4 order.
        if (PortClock.isValidTime(t1)) {
            // Each point takes its height from the matching h field and its coefficient from the
            // half-day that its own time falls in.
            tides.add(
                TidePoint(PortClock.dateAt(year, month, day, t1), dayTide.h1.toFloat(),
                    pickCoeffValue(t1, coeff),
                    portCodeName))
        }
        if (PortClock.isValidTime(t2)) {
            tides.add(
                TidePoint(PortClock.dateAt(year, month, day, t2), dayTide.h2.toFloat(),
                    pickCoeffValue(t2, coeff),
                    portCodeName))
        }
        if (PortClock.isValidTime(t3)) {
            tides.add(
                TidePoint(PortClock.dateAt(year, month, day, t3), dayTide.h3.toFloat(),
                    pickCoeffValue(t3, coeff),
                    portCodeName))
        }
        if (PortClock.isValidTime(t4)) {
            tides.add(
                TidePoint(PortClock.dateAt(year, month, day, t4), dayTide.h4.toFloat(),
                    pickCoeffValue(t4, coeff),
                    portCodeName))
        }
        return tides
    }

    /**
     * This helper and getPortsOfTown supply the two halves of every beach-and-port list, with
     * beaches always added first.
     */
    suspend fun getBeachesOfTown(townId: Int): List<Beach2>  {
        val beach2s = mutableListOf<Beach2>()
        database.getPlayaDao().findByMunicipio(townId).forEach {
            beach2s.add(it.toBeach2())
        }
        return beach2s
    }

    /**
     * Its value is used only through pickCoeffValue, which reads c0 or c12.
     */
    suspend fun getCoeff(day: Int, month: Int, year: Int)
        = database.getCoeffDao().getCoeff(day, month, year).toCoeff2()

    /**
     * This is one row per port and date, and its t1 to t4 and h1 to h4 pairs become the tide
     * points.
     */
    suspend fun getDayTide(day: Int, month: Int, year: Int, portCodeName: String)
        = database.getDayTideDao().getDayTide(day, month, year, portCodeName).toDayTide2()

    /**
     * The ports are mapped one by one, and the mutable list itself is returned.
     */
    suspend fun getPortsOfTown(townId: Int): List<Port2> {
        val port2s = mutableListOf<Port2>()
        database.getPortDao().getPortsByTownId(townId).forEach {
            port2s.add(it.toPort2())
        }
        return port2s
    }

}
