package tides

import com.cyrivo.mareas.espana.mvp.domain.entities.LocalDayTideData
import com.cyrivo.mareas.espana.mvp.domain.entities.TidePoint
import data.BeachDataRepository
import geo.endOfDayInZone
import geo.startOfDayInZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Minutes
import org.joda.time.Period
import time.TimeProvider
import kotlin.math.cos

object TidesCalculator {

    /**
     * Builds half a cosine wave starting at min and rising by amplitude, one value per step.
     * The angle grows by stepAngle degrees on every step.
     */
    private fun cosineCurve(
        min: Float,
        amplitude: Float,
        length: Int,
        stepAngle: Float
    ): List<Float> {
        val result = mutableListOf<Float>()
        var angle = 0f
        for (index in 0 until length) {
            // The term (1 - cos)/2 goes from 0 to 1 as the angle goes from 0 to 180 degrees. The
            // curve therefore starts at min and approaches min + amplitude. A negative amplitude
            // gives a falling tide.
            result.add(amplitude / 2 * (1 - cos(angle * Math.PI / 180).toFloat()) + min)
            angle += stepAngle
        }
        return result.toList()
    }

    /**
     * Subtracts from the given minutes the minutes between a date and midnight in a time zone
     *
     * @param pivot  the number of minutes to subtract from
     * @param date   the date to measure from
     * @return the remaining number of minutes
     */
    private fun remainingMinutes(
        pivot: Int,
        date: DateTime,
        timezone: String
    ): Int = pivot - PortClock.minutesToMidnight(date, timezone)

    /**
     * Minutes between the date and midnight in the given time zone
     *
     * @param date the date to measure from
     * @return the number of minutes between the provided date and midnight of the same day
     */
    private fun minutesToMidnight(date: DateTime, timezone: String): Int =
        PortClock.minutesToMidnight(date, timezone)

    /**
     * Calculates the difference of every two consecutive items in one list and returns a list
     * with the result
     */
    private fun differences(points: List<Float>): List<Float> {
        val result = mutableListOf<Float>()
        for (i in 0 until points.size - 1) {
            result.add(points[i + 1] - points[i])
        }
        return result.toList()
    }

    /**
     * @return a list all dates
     */
    private fun collectDates(
        prevDayTide: TidePoint,
        localDayTidePoints: List<TidePoint>,
        nextDayTide: TidePoint
    ): List<DateTime> {
        return mutableListOf<DateTime>().apply {
            add(prevDayTide.dateUtc)
            localDayTidePoints.forEach { add(it.dateUtc) }
            add(nextDayTide.dateUtc)
        }.toList()
    }

    /**
     * Calculates the minutes between every two consecutive dates and returns a list with the result
     */
    private fun minutesBetween(points: List<DateTime>): List<Int> {
        val result = mutableListOf<Int>()
        for (i in 0 until points.size - 1) {
            result.add(
                Minutes.minutesBetween(points[i], points[i + 1]).minutes
            )
        }
        return result.toList()
    }

    /**
     * @return a list all heights
     */
    private fun collectHeights(
        prevDayTide: TidePoint,
        localDayTidePoints: List<TidePoint>,
        nextDayTide: TidePoint
    ): List<Float> {
        return mutableListOf<Float>().apply {
            add(prevDayTide.height)
            localDayTidePoints.forEach { add(it.height) }
            add(nextDayTide.height)
        }.toList()
    }

    /**
     * Provides the angle that represents the distance between two consecutive points
     */
    private fun stepAngles(minutes: List<Int>): List<Float> {
        val result = mutableListOf<Float>()
        // Spreads 180 degrees over a segment, one step per minute, so a segment covers exactly
        // half a wave. A segment of zero minutes divides to Infinity instead of throwing.
        minutes.forEach { result.add(180f / it) }
        return result.toList()
    }

    private fun interpolateHeights(
        prevDayTide: TidePoint,
        localDayTidePoints: List<TidePoint>,
        nextDayTide: TidePoint,
        zoneId: String
    ): List<Float> {
        val heights = collectHeights(prevDayTide, localDayTidePoints, nextDayTide)
        val diff = differences(heights)
        val dates = collectDates(prevDayTide, localDayTidePoints, nextDayTide)
        val minutes = minutesBetween(dates)

        val pivot = dates[0]

        // Minutes of the first segment that fall inside the browsing day, that is the segment
        // length minus the minutes from the previous tide to midnight.
        val startMinutes: Int = remainingMinutes(minutes[0], pivot, zoneId)

        // Minutes from the last tide of the day to midnight. This is the cut point for the final
        // segment.
        val endMinutes =
            minutesToMidnight(dates[dates.size - 2], zoneId) // penultimate date

        // Holds the first segment's in-day length, then the inner segment lengths, then the last
        // segment's in-day length. It is filled here but never read below.
        val timeZoneMinutes = mutableListOf<Int>()

        timeZoneMinutes.addAll(minutes)
        timeZoneMinutes.removeAt(0)
        timeZoneMinutes.removeAt(timeZoneMinutes.size - 1)
        timeZoneMinutes.add(0, startMinutes)
        timeZoneMinutes.add(endMinutes)

        val stepAngels = stepAngles(minutes)

        val result = mutableListOf<Float>()
        // Each pair of consecutive tide points adds one half wave with one sample per minute. The
        // inner segments are kept whole, so the result has about one value per minute of the local
        // day.
        for (i in 0 until heights.size - 1) {
            val curve = cosineCurve(
                heights[i],
                diff[i],
                minutes[i],
                stepAngels[i],
            )
            // A two-point list has a single segment whose index is 0, so only the start trim runs
            // on it. The heights.size - 2 branch is reached only when there are at least three
            // heights.
            when (i) {
                0 -> result.addAll(trimEdge(
                    curve,
                    minutes[i],
                    startMinutes,
                    true
                ))
                heights.size - 2 -> result.addAll(trimEdge(
                    curve,
                    minutes[i],
                    endMinutes,
                    false
                ))
                else -> result.addAll(curve)
            }
        }
        return result.toList()
    }

    private fun trimEdge(
        curve: List<Float>,
        baseMinutes: Int,
        cutPoint: Int,
        shiftRight: Boolean
    ): List<Float> {
        return if (shiftRight) {
            // Keeps the last cutPoint samples of the first segment, so the output starts at the
            // local start of day. Example: a 300-minute segment with cutPoint 120 keeps samples
            // 180 to 299.
            curve.subList(baseMinutes - cutPoint, curve.size)
        } else {
            // Keeps the first cutPoint samples of the last segment, ending it at the local end of
            // day. cutPoint must not exceed the segment length, or subList throws.
            curve.subList(0, cutPoint)
        }
    }

    suspend fun getLocalDayTideData(
        date: DateTime,
        portCodeName: String,
        timeProvider: TimeProvider,
        beachDataRepository: BeachDataRepository
    ): LocalDayTideData {
        return withContext(Dispatchers.Default) {
            // zoneId is the resolved zone used for day bounds and interpolation, while the
            // port code name is passed to the repository.
            val zoneId = PortTimeZones.timeZoneFor(portCodeName)
            // First let's calculate the browsingDateStart and browsingDateEnd accordingly to the timezone and beach location
            val browsingDateStart = date.startOfDayInZone(zoneId)
            val browsingDateEnd = date.endOfDayInZone(zoneId)

            // Fetch the days data we need to calculate the tide data to present
            val offsetDays = mutableListOf<DateTime>()
            // When the zone's day runs over two calendar days of the repository, both days are
            // fetched. The day before and the day after are also fetched so that there are tide
            // points around the browsing day.
            if (browsingDateStart.dayOfMonth() != browsingDateEnd.dayOfMonth()) {
                offsetDays.add(browsingDateStart.minusDays(1))
                offsetDays.add(browsingDateStart)
                offsetDays.add(browsingDateEnd)
                offsetDays.add(browsingDateEnd.plusDays(1))
            } else {
                offsetDays.add(browsingDateStart.minusDays(1))
                offsetDays.add(browsingDateStart)
                offsetDays.add(browsingDateEnd.plusDays(1))
            }

            // Lets collect the days
            val allTides = mutableListOf<TidePoint>()
            offsetDays.forEach { dateTime ->
                val items = beachDataRepository.getTidePointsWithUtcDayAndPort(
                    dateTime.dayOfMonth,
                    dateTime.monthOfYear,
                    dateTime.year,
                    portCodeName
                )
                allTides.addAll(items)
            }

            // Save the tide values that the interpolate function will use as starting point.
            var prevDayTide: TidePoint? = null
            val localDayTidePoints = mutableListOf<TidePoint>()
            var nextDayTide: TidePoint? = null

            // Now that we have all tide data needed for the current day, lets identify the real
            // tide data to display and store the needed 2 values to interpolate the returned list
            run scan@{
                // Expects allTides in ascending time order. Each step looks only at one point and
                // the one after it.
                allTides.forEachIndexed { index, _ ->
                    if (index == allTides.size - 1) return@scan // if we've reached the end of the list, exit

                    val dayTide = allTides[index]
                    val followingTide = allTides[index + 1]

                    if (dayTide.dateUtc.isBefore(browsingDateStart) && followingTide.dateUtc.isBefore(
                            browsingDateStart
                        )
                    ) {
                        return@forEachIndexed // we haven't reached the desired date range yet
                    }

                    // Runs for the last point before the day start whose follower is at or after
                    // the start. That point becomes the anchor before the day.
                    if (dayTide.dateUtc.isBefore(browsingDateStart) && (followingTide.dateUtc.isAfter(
                            browsingDateStart
                        ) || followingTide.dateUtc.isEqual(browsingDateStart))
                    ) {
                        prevDayTide = dayTide
                    } else if ((dayTide.dateUtc.isAfter(browsingDateStart) || dayTide.dateUtc.isEqual(
                            browsingDateStart
                        )) && (followingTide.dateUtc.isAfter(browsingDateStart)) && (followingTide.dateUtc.isBefore(
                            browsingDateEnd
                        ) || followingTide.dateUtc.isEqual(browsingDateEnd))
                    ) {
                        localDayTidePoints.add(dayTide)
                    } else if ((dayTide.dateUtc.isBefore(browsingDateEnd) || dayTide.dateUtc.isEqual(
                            browsingDateEnd
                        )) && followingTide.dateUtc.isAfter(browsingDateEnd)
                    ) {
                        localDayTidePoints.add(dayTide)
                        nextDayTide = followingTide
                        return@scan // early exit. we got everything needed
                    }
                }
            }

            // Let's interpolate
            val now = timeProvider.dateTime()
            val isOutsideBrowsingDay = now.isBefore(browsingDateStart) || now.isAfter(browsingDateEnd)
            val interpolatedData =
                interpolateHeights(prevDayTide!!, localDayTidePoints, nextDayTide!!, zoneId)

            var previousTidePoint: TidePoint? = null
            var upcomingTidePoint: TidePoint? = null
            var isFilling: Boolean? = null
            var timeToNextTide: Period? = null
            var progressFromStart: Int? = null

            if (!isOutsideBrowsingDay) {
                // Let's find out where we are right now, in terms of tide, a.k.a when is the next tide point.
                if (now.isBefore(localDayTidePoints[0].dateUtc)) {
                    previousTidePoint = prevDayTide
                    upcomingTidePoint = localDayTidePoints[0]
                } else if (!now.isBefore(localDayTidePoints.last().dateUtc)) {
                    previousTidePoint = localDayTidePoints.last()
                    upcomingTidePoint = nextDayTide
                } else {
                    // A moment exactly equal to a tide time takes that tide as the previous one.
                    for (i in 0 until localDayTidePoints.size - 1) {
                        if (!now.isBefore(
                                localDayTidePoints[i].dateUtc
                            ) && now.isBefore(localDayTidePoints[i + 1].dateUtc)
                        ) {
                            previousTidePoint = localDayTidePoints[i]
                            upcomingTidePoint = localDayTidePoints[i + 1]
                            break
                        }
                    }
                }

                val fromPreviousTide = Period.ZERO
                timeToNextTide = Period(
                    now,
                    upcomingTidePoint!!.dateUtc
                )

                isFilling = previousTidePoint!!.height < upcomingTidePoint.height

                // Minutes elapsed since the local start of day. Example: 06:30 local gives 390.
                val offset = Duration(browsingDateStart, now)

                // progress is a bit more twisted
                progressFromStart = offset.standardMinutes.toInt()
            }

            return@withContext LocalDayTideData(
                date,
                portCodeName,
                zoneId,
                browsingDateStart,
                browsingDateEnd,
                isOutsideBrowsingDay,
                prevDayTide!!,
                localDayTidePoints,
                nextDayTide!!,
                interpolatedData,
                previousTidePoint,
                upcomingTidePoint,
                progressFromStart,
                timeToNextTide,
                isFilling
            )
        }
    }
}
