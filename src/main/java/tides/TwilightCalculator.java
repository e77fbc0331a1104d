package tides;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Sun and moon for one observer and one UT instant, from the low-precision formulas of the
 * Astronomical Almanac (sun about 0.01 deg, moon about 0.3 deg; events to about a minute for the
 * sun and a few minutes for the moon). Rise, set and transit are searched in the 24 hours centred
 * on the instant (then up to 24 hours later when the moon has no such event that day) and kept as
 * Julian days (UT); -1 when there is none. Angles in radians, observer longitude east positive.
 */
public class TwilightCalculator {

    /** Altitude of the body's centre at rise and set: refraction at the horizon, or the twilights. */
    public enum Horizon {
        HORIZON_34arcmin(-34.0 / 60.0), TWILIGHT_CIVIL(-6.0), TWILIGHT_NAUTICAL(-12.0), TWILIGHT_ASTRONOMICAL(-18.0);

        final double degrees;

        Horizon(double degrees) {
            this.degrees = degrees;
        }
    }

    private static final double RAD = Math.PI / 180.0;
    private static final double J2000 = 2451545.0;
    private static final double SYNODIC_MONTH = 29.530588853;
    private static final double EARTH_RADIUS_KM = 6378.14;
    /**
     * Ten minutes in days, the scan step. A rise and a set closer together than this can be
     * missed.
     */
    private static final double STEP_DAYS = 10.0 / 1440.0;

    private final double jd;
    private final double obsLon;
    private final double obsLat;

    /**
     * Read by calculate(). Change it before calling, or call calculate() again.
     */
    public Horizon horizon = Horizon.HORIZON_34arcmin;

    public double sunRise, sunSet, sunTransit, sunRiseAzimuth, sunSetAzimuth, sunTransitAltitude;
    /** Minutes from 12:00 local mean solar time to the sun's transit (minus the equation of time). */
    public double sunTransitOffset;
    public double earthSunDistanceAu;
    public double moonRise, moonSet, moonTransit, moonTransitAltitude, moonAzimuth, moonAltitude;
    /** Illuminated fraction of the moon's disc, 0 (new) to 1 (full). */
    public double moonPhase;
    /** Days since the last new moon. */
    public double moonAge;

    public TwilightCalculator(int year, int month, int day, int hour, int minute, int second, double obsLon, double obsLat) {
        // Converts milliseconds since the Unix epoch to a Julian day. The epoch is JD 2440587.5,
        // and a day is 86 400 000 ms.
        this.jd = new DateTime(year, month, day, hour, minute, second, DateTimeZone.UTC).getMillis() / 86400000.0 + 2440587.5;
        this.obsLon = obsLon;
        this.obsLat = obsLat;
    }

    /** UT instant of a Julian day such as sunRise; throws for -1 (no event). */
    public static DateTime getUtcDateTime(double julianDay) {
        if (julianDay < 0) throw new IllegalArgumentException("No such event");
        return new DateTime(Math.round((julianDay - 2440587.5) * 86400000.0), DateTimeZone.UTC);
    }

    /**
     * Fills every public result field from jd, obsLon, obsLat and horizon.
     */
    public void calculate() {
        double[] sun = sun(jd);
        earthSunDistanceAu = sun[2];
        // The sun's rise and set at the refraction horizon are those of its upper limb.
        double sunH0 = horizon.degrees * RAD - (horizon == Horizon.HORIZON_34arcmin ? 0.2666 * RAD / sun[2] : 0);
        sunRise = event(true, 0, sunH0, 1);
        sunSet = event(true, 0, sunH0, -1);
        sunTransit = transit(true);
        sunRiseAzimuth = sunRise < 0 ? 0 : horizontal(true, sunRise)[0];
        sunSetAzimuth = sunSet < 0 ? 0 : horizontal(true, sunSet)[0];
        sunTransitAltitude = sunTransit < 0 ? 0 : horizontal(true, sunTransit)[1];
        double dayLongitude = obsLon / (2 * Math.PI);
        // dayLongitude is the longitude as a fraction of a day, so sunTransit + dayLongitude is
        // local mean solar time in Julian days. Julian days begin at noon, so rounding finds the
        // nearest local noon. Example: a transit 0.003 day after local noon gives 4.32 minutes.
        sunTransitOffset = (sunTransit - Math.round(sunTransit + dayLongitude) + dayLongitude) * 1440.0;

        // The moon's rise uses its geocentric altitude, so parallax enters the horizon (0.7275 p).
        double moonH0 = horizon.degrees * RAD;
        moonRise = event(false, 0.7275, moonH0, 1);
        moonSet = event(false, 0.7275, moonH0, -1);
        moonTransit = transit(false);
        moonTransitAltitude = moonTransit < 0 ? 0 : horizontal(false, moonTransit)[1];
        double[] now = horizontal(false, jd);
        double[] moon = moon(jd);
        moonAzimuth = now[0];
        // Topocentric: lowered by the parallax in altitude.
        moonAltitude = now[1] - Math.asin(EARTH_RADIUS_KM / moon[3]) * Math.cos(now[1]);
        double elongation = norm(moon[4] - sun[3]);
        // Assumes a uniform elongation rate. An elongation of pi gives about 14.77 days.
        moonAge = elongation / (2 * Math.PI) * SYNODIC_MONTH;
        // cos psi = cos(latitude) cos(elongation) gives the moon-sun angle psi. Taking the phase
        // angle as 180 degrees minus psi, the lit fraction is (1 - cos psi) / 2.
        moonPhase = (1 - Math.cos(Math.acos(Math.cos(moon[5]) * Math.cos(elongation)))) / 2;
    }

    /** First crossing of altitude h0 (+ factor * parallax) going up (direction 1) or down (-1). */
    private double event(boolean isSun, double parallaxFactor, double h0, int direction) {
        // Scans from 12 hours before the instant to 36 hours after, in 10-minute steps, and
        // returns the first crossing in that window.
        double t = jd - 0.5;
        double previous = above(isSun, parallaxFactor, h0, t);
        for (double end = jd + 1.5; t < end; t += STEP_DAYS) {
            double next = above(isSun, parallaxFactor, h0, t + STEP_DAYS);
            // For a rise the altitude goes from below to at or above. For a set, direction -1
            // flips both signs.
            if (previous * direction < 0 && next * direction >= 0) {
                double a = t, b = t + STEP_DAYS;
                // Twenty halvings shrink the 10-minute bracket to under a millisecond.
                for (int i = 0; i < 20; i++) {
                    double m = (a + b) / 2;
                    if (above(isSun, parallaxFactor, h0, m) * direction < 0) a = m; else b = m;
                }
                return (a + b) / 2;
            }
            previous = next;
        }
        return -1;
    }

    private double above(boolean isSun, double parallaxFactor, double h0, double t) {
        double parallax = isSun ? 0 : Math.asin(EARTH_RADIUS_KM / moon(t)[3]);
        return horizontal(isSun, t)[1] - h0 - parallaxFactor * parallax;
    }

    /** Upper transit: the local hour angle passes zero going from negative to positive. */
    private double transit(boolean isSun) {
        for (double t = jd - 0.5, end = jd + 1.5; t < end; t += STEP_DAYS) {
            double a = t, b = t + STEP_DAYS;
            // Requiring b below pi/2 keeps only a sign change through zero, not one across the
            // plus/minus pi wrap.
            if (hourAngle(isSun, a) < 0 && hourAngle(isSun, b) >= 0 && hourAngle(isSun, b) < Math.PI / 2) {
                for (int i = 0; i < 20; i++) {
                    double m = (a + b) / 2;
                    if (hourAngle(isSun, m) < 0) a = m; else b = m;
                }
                return (a + b) / 2;
            }
        }
        return -1;
    }

    /** Hour angle in (-pi, pi]. */
    private double hourAngle(boolean isSun, double t) {
        // The hour angle is sidereal time plus east longitude minus right ascension.
        double h = norm(siderealTime(t) + obsLon - (isSun ? sun(t) : moon(t))[0]);
        return h > Math.PI ? h - 2 * Math.PI : h;
    }

    /** Azimuth (from north, eastwards) and geocentric altitude, without refraction. */
    private double[] horizontal(boolean isSun, double t) {
        double[] eq = isSun ? sun(t) : moon(t);
        double h = siderealTime(t) + obsLon - eq[0];
        double alt = Math.asin(Math.sin(obsLat) * Math.sin(eq[1]) + Math.cos(obsLat) * Math.cos(eq[1]) * Math.cos(h));
        // Adding pi turns the south-based azimuth from atan2 into one counted from north.
        double az = Math.atan2(Math.sin(h), Math.cos(h) * Math.sin(obsLat) - Math.tan(eq[1]) * Math.cos(obsLat)) + Math.PI;
        return new double[]{norm(az), alt};
    }

    /** Greenwich mean sidereal time in radians. */
    private static double siderealTime(double t) {
        return norm((280.46061837 + 360.98564736629 * (t - J2000)) * RAD);
    }

    private static double obliquity(double n) {
        return (23.439 - 0.0000004 * n) * RAD;
    }

    /** Right ascension, declination, distance (AU) and ecliptic longitude of the sun. */
    private static double[] sun(double t) {
        double n = t - J2000;
        double l = (280.460 + 0.9856474 * n) * RAD;
        double g = (357.528 + 0.9856003 * n) * RAD;
        double lambda = l + (1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g)) * RAD;
        double r = 1.00014 - 0.01671 * Math.cos(g) - 0.00014 * Math.cos(2 * g);
        double[] eq = equatorial(lambda, 0, obliquity(n));
        return new double[]{eq[0], eq[1], r, norm(lambda)};
    }

    /** Right ascension, declination, -, distance (km), ecliptic longitude and latitude of the moon. */
    private static double[] moon(double t) {
        // Julian centuries since J2000.
        double c = (t - J2000) / 36525.0;
        double lambda = 218.32 + 481267.881 * c
                + 6.29 * sinDeg(135.0 + 477198.87 * c) - 1.27 * sinDeg(259.3 - 413335.36 * c)
                + 0.66 * sinDeg(235.7 + 890534.22 * c) + 0.21 * sinDeg(269.9 + 954397.74 * c)
                - 0.19 * sinDeg(357.5 + 35999.05 * c) - 0.11 * sinDeg(186.5 + 966404.03 * c);
        double beta = 5.13 * sinDeg(93.3 + 483202.02 * c) + 0.28 * sinDeg(228.2 + 960400.89 * c)
                - 0.28 * sinDeg(318.3 + 6003.15 * c) - 0.17 * sinDeg(217.6 - 407332.21 * c);
        double parallax = 0.9508 + 0.0518 * cosDeg(135.0 + 477198.87 * c) + 0.0095 * cosDeg(259.3 - 413335.36 * c)
                + 0.0078 * cosDeg(235.7 + 890534.22 * c) + 0.0028 * cosDeg(269.9 + 954397.74 * c);
        double[] eq = equatorial(lambda * RAD, beta * RAD, obliquity(t - J2000));
        // Index 2 is always 0. The distance in km is the Earth radius over sin(parallax).
        return new double[]{eq[0], eq[1], 0, EARTH_RADIUS_KM / Math.sin(parallax * RAD), norm(lambda * RAD), beta * RAD};
    }

    private static double[] equatorial(double lambda, double beta, double eps) {
        double x = Math.cos(beta) * Math.cos(lambda);
        double y = Math.cos(eps) * Math.cos(beta) * Math.sin(lambda) - Math.sin(eps) * Math.sin(beta);
        double z = Math.sin(eps) * Math.cos(beta) * Math.sin(lambda) + Math.cos(eps) * Math.sin(beta);
        return new double[]{norm(Math.atan2(y, x)), Math.asin(z)};
    }

    private static double sinDeg(double d) {
        return Math.sin(d * RAD);
    }

    private static double cosDeg(double d) {
        return Math.cos(d * RAD);
    }

    private static double norm(double a) {
        // Java's % keeps the sign of the dividend, so negative results are moved up. Example: -0.5
        // becomes 2 pi - 0.5.
        double r = a % (2 * Math.PI);
        return r < 0 ? r + 2 * Math.PI : r;
    }
}
