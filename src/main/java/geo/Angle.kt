/*
 * Converts angles: it labels bearings in degrees with compass points, parses
 * degrees/minutes/seconds text into signed decimal degrees, and converts between degrees and
 * radians.
 */
package geo

import java.text.DecimalFormat
import kotlin.math.PI

private fun bearingSign(bearingPart: String) = when (bearingPart) {
    "N" -> 1
    "S" -> -1
    "E" -> 1
    "W" -> -1
    else -> throw IllegalArgumentException("Bearing must be among: N,S,W,E")
}

fun formatBearing(bearing: Double): String {
    // Boundary values sit in two ranges and the first match wins, so 67.5 gives NE; negative
    // values fall under N and values over 360 give XX.
    val direction =
        when {
            bearing < 22.5 -> "N"
            bearing in 22.5..67.5 -> "NE"
            bearing in 67.5..112.5 -> "E"
            bearing in 112.5..157.5 -> "SE"
            bearing in 157.5..202.5 -> "S"
            bearing in 202.5..247.5 -> "SW"
            bearing in 247.5..292.5 -> "W"
            bearing in 292.5..337.5 -> "NW"
            bearing in 337.5..360.0 -> "N"
            else -> "XX"
        }

    // The pattern has no decimal places, so the degrees are shown rounded to a whole number.
    val realNumber = DecimalFormat("###").format(bearing)

    return "$direction ($realNumber°)"
}

/**
 * Parses a degrees/minutes/seconds string ending in a bearing letter (N, S, E or W)
 * into signed decimal degrees.
 */
fun String.parseDms(): Double {

    val degrees = when {
        contains("°") -> split("°")[0].toDouble()
        contains("º") -> split("º")[0].toDouble()
        else -> throw IllegalArgumentException("can't find degrees separator")
    }

    // The degrees text; its length locates where the minutes start.
    val degreesString = when {
        contains("°") -> split("°")[0]
        contains("º") -> split("º")[0]
        else -> throw IllegalArgumentException("can't find degrees separator")
    }

    // Minutes start one character after the degree sign; for 40°25'30"N this is 25'30"N, giving
    // 25.
    val minutes = substring(degreesString.length + 1)
        .split("'")[0]
        .toDouble()

    // Seconds start after the minutes and their apostrophe, at index 6 in the example, giving 30;
    // a doubled apostrophe counts as the seconds mark, and a decimal comma is accepted.
    val seconds = substring(degreesString.length + 1)
        .split("'")[0]
        .let { substring(degreesString.length + it.length + 2) }
        .replace("''", "\"")
        .split("\"")[0]
        .replace(",", ".")
        .toDouble()

    val bearing = last().toString()

    val sign = bearingSign(bearing).toDouble()

    // Example: 40*3600 + 25*60 + 30 = 145530 s, which is 40.425°, positive for N.
    val totalSeconds = degrees * 3600.0 + minutes * 60 + seconds

    val degreesDecimals = totalSeconds / 3600.0

    return sign * degreesDecimals
}

fun Double.toRadians() = this * PI / 180.0
fun Double.toDegrees() = this * 180.0 / PI
