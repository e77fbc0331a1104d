/*
 * Computes sun and moon times, positions and twilight limits for a place and instant by running
 * TwilightCalculator several times with different reference times and horizons. Rise, set and
 * transit times come from a run at the place's local noon, so they belong to that local day. The
 * civil, nautical and astronomical limits come from three further noon runs. Instant values such
 * as moon phase, age, azimuth and altitude come from a run at the requested time, and moon rise
 * and set azimuths come from runs at those moments. Angles are turned from radians into degrees
 * before everything is packed into SunAndMoonData.
 */
package app.dependencies

import com.cyrivo.mareas.espana.mvp.domain.entities.LocationPoint
import com.cyrivo.mareas.espana.mvp.domain.entities.SunAndMoonData
import geo.toDegrees
import geo.toRadians
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import services.SunAndMoonDataProvider
import tides.PortClock
import tides.TwilightCalculator
import tides.TwilightCalculator.Horizon
import tides.TwilightCalculator.getUtcDateTime

class SunAndMoonCalculator : SunAndMoonDataProvider {

    /**
     * Builds a fresh calculator from the date and time fields as the DateTime shows them in its
     * own zone, with no conversion, plus longitude and latitude in radians.
     */
    private fun calculateTwilight(
        time: DateTime,
        latitude: Double,
        longitude: Double, horizon: Horizon
    ): TwilightCalculator {
        val twilightCalculator = TwilightCalculator(
            time.year,
            time.monthOfYear,
            time.dayOfMonth,
            time.hourOfDay,
            time.minuteOfHour,
            time.secondOfMinute,
            longitude.toRadians(),
            latitude.toRadians()
        )
        // The horizon is set before calculate(), and callers read results only from the object
        // returned after that call.
        twilightCalculator.horizon = horizon
        twilightCalculator.calculate()
        return twilightCalculator
    }

    /**
     * Single.just takes an already computed value, so calculateSunAndMoon runs at the call, on the
     * calling thread; the Single then emits that value on the main thread.
     */
    override fun getSunAndMoonData(
        dateUtc: DateTime,
        latitude: Double,
        longitude: Double
    ): Single<SunAndMoonData> =
        Single.just(calculateSunAndMoon(dateUtc, latitude, longitude))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

    fun calculateSunAndMoon(
        dateUtc: DateTime,
        latitude: Double,
        longitude: Double
    ): SunAndMoonData {
        val zone = PortClock.zoneFor(LocationPoint(latitude, longitude))
        // Reference time for the day-level runs below: noon of the local day in the place's zone,
        // so the rise and set found belong to that day.
        val dayLocalNoon = PortClock.noonUtc(dateUtc, zone)
        val twilightCalculator = calculateTwilight(dayLocalNoon, latitude, longitude, Horizon.HORIZON_34arcmin)
        val twilightCalculatorCivil = calculateTwilight(dayLocalNoon, latitude, longitude, Horizon.TWILIGHT_CIVIL)
        val twilightCalculatorNautical = calculateTwilight(dayLocalNoon, latitude, longitude, Horizon.TWILIGHT_NAUTICAL)
        val twilightCalculatorAstronomical =
            calculateTwilight(dayLocalNoon, latitude, longitude, Horizon.TWILIGHT_ASTRONOMICAL)

        // Runs at the requested instant itself; the instant values and the sun rise and set
        // azimuths are read from this run.
        val requestedTwilightCalculator = calculateTwilight(dateUtc, latitude, longitude, Horizon.HORIZON_34arcmin)

        val moonRise = getUtcDateTime(twilightCalculator.moonRise)
        // Rerunning at moonrise gives the moon's azimuth at that moment, which becomes
        // moonRiseAzimuth.
        val moonRiseTwilightCalculator = calculateTwilight(moonRise, latitude, longitude, Horizon.HORIZON_34arcmin)

        val moonSet = getUtcDateTime(twilightCalculator.moonSet)
        val moonSetTwilightCalculator = calculateTwilight(moonSet, latitude, longitude, Horizon.HORIZON_34arcmin)

        val sunRise = getUtcDateTime(twilightCalculator.sunRise)
        val sunSet = getUtcDateTime(twilightCalculator.sunSet)
        val sunRiseAzimuth =
            requestedTwilightCalculator.sunRiseAzimuth.toDegrees()
        val sunSetAzimuth = requestedTwilightCalculator.sunSetAzimuth.toDegrees()
        val sunTransit = getUtcDateTime(twilightCalculator.sunTransit)
        val sunTransitAltitude = twilightCalculator.sunTransitAltitude.toDegrees()
        val sunTransitOffset = twilightCalculator.sunTransitOffset
        // These are the same conversions of the same values as moonRise and moonSet above.
        val moonRiseDateTime = getUtcDateTime(twilightCalculator.moonRise)
        val moonSetDateTime = getUtcDateTime(twilightCalculator.moonSet)
        // Multiplying AU by 149597870.691 gives kilometres, for example 1.0167 AU
        // comes to about 152.1 million km.
        val sunDistanceKm = twilightCalculator.earthSunDistanceAu * 149597870.691
        val moonPhase = requestedTwilightCalculator.moonPhase
        val moonAge = requestedTwilightCalculator.moonAge
        val moonAzimuth = requestedTwilightCalculator.moonAzimuth.toDegrees()
        val moonAltitude = requestedTwilightCalculator.moonAltitude.toDegrees()
        val moonRiseAzimuth = moonRiseTwilightCalculator.moonAzimuth.toDegrees()
        val moonSetAzimuth = moonSetTwilightCalculator.moonAzimuth.toDegrees()
        val moonTransit = getUtcDateTime(twilightCalculator.moonTransit)
        // store in degrees
        val moonTransitAltitude = twilightCalculator.moonTransitAltitude.toDegrees()
        val sunRiseCivil = getUtcDateTime(twilightCalculatorCivil.sunRise)
        val sunSetCivil = getUtcDateTime(twilightCalculatorCivil.sunSet)
        val sunRiseNautical = getUtcDateTime(twilightCalculatorNautical.sunRise)
        val sunSetNautical = getUtcDateTime(twilightCalculatorNautical.sunSet)
        val sunRiseAstronomical = getUtcDateTime(twilightCalculatorAstronomical.sunRise)
        val sunSetAstronomical = getUtcDateTime(twilightCalculatorAstronomical.sunSet)

        // Arguments are positional and many share the types DateTime or Double, so a change in
        // SunAndMoonData's parameter order would still compile but mix up the values.
        return SunAndMoonData(
            dateUtc,
            sunRise,
            sunSet,
            sunRiseAzimuth,
            sunSetAzimuth,
            sunTransit,
            sunTransitAltitude,
            sunTransitOffset,
            moonRiseDateTime,
            moonSetDateTime,
            sunDistanceKm,
            moonPhase,
            moonAge,
            moonAzimuth,
            moonAltitude,
            moonRiseAzimuth,
            moonSetAzimuth,
            moonTransit,
            moonTransitAltitude,
            // below are civil, nautical and astronomical values
            sunRiseCivil,
            sunSetCivil,
            sunRiseNautical,
            sunSetNautical,
            sunRiseAstronomical,
            sunSetAstronomical
        )
    }
}
