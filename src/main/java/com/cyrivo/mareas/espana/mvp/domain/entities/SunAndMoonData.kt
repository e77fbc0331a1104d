package com.cyrivo.mareas.espana.mvp.domain.entities

import org.joda.time.DateTime

/**
 * Immutable snapshot of sun and moon positions and event times for one instant; all DateTime
 * fields are named as UTC. Azimuth and elevation values are in degrees and the sun distance is in
 * kilometres, so convert units before display.
 */
data class SunAndMoonData(
        val utcDateTime: DateTime,
        val sunRiseUtcDate: DateTime,
        val sunSetUtcDate: DateTime,
        val sunRiseAzDegrees: Double,
        val sunSetAzDegrees: Double ,
        val sunTransit: DateTime,
        val sunMaxElevDegrees: Double,
        val sunTransitOffset: Double,
        val moonRiseUtcDate: DateTime,
        val moonSetUtcDate: DateTime,
        val sunDistanceKm: Double,
        val moonIllumination: Double,
        val moonAgeDays: Double,
        val moonCurrentAzDegrees: Double,
        val moonCurrentElevDegrees: Double,
        val moonRiseAzDegrees: Double,
        val moonSetAzDegrees: Double,
        val moonTransit: DateTime,
        val moonMaxElevDegrees: Double,
        val civilSunRiseUtcDate: DateTime,
        val civilSunSetUtcDate: DateTime,
        val nauticalSunRiseUtcDate: DateTime,
        val nauticalSunSetUtcDate: DateTime,
        val astronomicalSunRiseUtcDate: DateTime,
        val astronomicalSunSetUtcDate: DateTime

)
