/*
 * Places the sun and moon on a sky arc: progress is the fraction of rise-to-set time already
 * elapsed, and it is mapped to relative x, y coordinates.
 */
package geo

import com.cyrivo.mareas.espana.mvp.domain.entities.SunAndMoonData
import kotlin.Pair
import org.joda.time.DateTime
import org.joda.time.Period
import kotlin.math.cos
import kotlin.math.sin

fun SunAndMoonData.sunProgress(): Double {
    val dayDuration = Period(sunRiseUtcDate, sunSetUtcDate).toStandardMinutes().minutes
    // Whole minutes since sunrise divided by minutes of daylight: 0 at sunrise, 1 at sunset, and
    // outside 0..1 before or after.
    return Period(sunRiseUtcDate, utcDateTime).toStandardMinutes().minutes / dayDuration.toDouble()
}

fun SunAndMoonData.sunCoordinates(): Pair<Double, Double> =
    toCoordinates(sunProgress())

fun SunAndMoonData.moonCoordinates(): Pair<Double, Double> =
    toCoordinates(moonProgress())

/**
 * Both bounds are exclusive, so a time exactly at rise or set counts as not up.
 */
fun SunAndMoonData.isMoonUp(dateUtc: DateTime): Boolean =
    dateUtc.isAfter(moonRiseUtcDate) && dateUtc.isBefore(moonSetUtcDate)

fun SunAndMoonData.isSunUp(dateUtc: DateTime): Boolean =
    dateUtc.isAfter(sunRiseUtcDate) && dateUtc.isBefore(sunSetUtcDate)

fun SunAndMoonData.moonProgress(): Double {
    val dayDuration = Period(moonRiseUtcDate, moonSetUtcDate).toStandardMinutes().minutes
    return Period(moonRiseUtcDate, utcDateTime).toStandardMinutes().minutes / dayDuration.toDouble()
}

// Maps progress along the sky arc to relative (x, y) coordinates
private fun toCoordinates(progress: Double): Pair<Double, Double> {
    // The angle runs from 32° at progress 0 to 148° at 1; at 0.5 it is 90°, giving y = 73 and x =
    // 131, returned as (0.5, 0.0).
    val angle = 64.0 / 2 + progress * 116.0
    val y = 154.0 * sin(Math.toRadians(angle)) - 81.0
    val x = 262.0 / 2 - 154.0 * cos(Math.toRadians(angle))
    return Pair(x / 262.0, (-y + 73.0) / 73.0)
}
