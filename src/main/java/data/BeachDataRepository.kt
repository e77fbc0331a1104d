/*
 * Suspending, one-shot reads of beaches, ports, towns, regions, photos and tide data, returning
 * plain values rather than streams. Count methods take a whole list of towns, provinces or islands
 * and return a List<Int>.
 */
package data

import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.Community
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.Island
import com.cyrivo.mareas.espana.mvp.domain.entities.LocalDayTideData
import com.cyrivo.mareas.espana.mvp.domain.entities.Port2
import com.cyrivo.mareas.espana.mvp.domain.entities.Province
import com.cyrivo.mareas.espana.mvp.domain.entities.ReferencePort2
import com.cyrivo.mareas.espana.mvp.domain.entities.TidePoint
import com.cyrivo.mareas.espana.mvp.domain.entities.Town2
import org.joda.time.DateTime

/**
 * Beaches, ports, towns, photos and tides of the shipped database (DataRepository2).
 */
interface BeachDataRepository {
    /**
     * Single lookups by key return non-null types, so a missing codeName or id has no null result
     * to report it.
     */
    suspend fun getPort(codeName: String): Port2
    suspend fun getBeach(id: Int): Beach2
    suspend fun getReferencePort(id: Int): ReferencePort2
    suspend fun getTown(id: Int): Town2
    suspend fun loadTownsOfProvince(id: Int): List<Town2>
    suspend fun loadTownsOfIsland(island: Island): List<Town2>
    suspend fun loadPhotoUrls(id: Int): List<String>
    /**
     * Takes a DateTime, unlike getTidePointsWithUtcDayAndPort, which takes separate day, month and
     * year values.
     */
    suspend fun getLocalDayTideData(time: DateTime, portCodeName: String): LocalDayTideData
    suspend fun loadBeachPortsCountOfTowns(list: List<Town2>): List<Int>
    suspend fun loadBeachPortsOfCommunity(community: Community): List<IBeachPort2>
    /**
     * Takes a bare town id, while the island and community loaders take whole objects.
     */
    suspend fun loadBeachPortsOfTown(townId: Int): List<IBeachPort2>
    suspend fun loadBeachPortsOfIsland(island: Island): List<IBeachPort2>
    suspend fun loadCommunities(): List<Community>
    suspend fun loadProvincesOfCommunity(community: Community): List<Province>
    suspend fun loadBeachesCountOfProvinces(list: List<Province>): List<Int>
    suspend fun loadBeachPortsCountOfIslands(list: List<Island>): List<Int>
    suspend fun getTidePointsWithUtcDayAndPort(day: Int, month: Int, year: Int, portCodeName: String): List<TidePoint>
}
