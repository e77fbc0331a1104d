package tides2

/** Beaufort wind force from a speed in km/h (WMO upper limits of forces 0 to 11). */
object Beaufort {
    private val upperKmh = doubleArrayOf(1.0, 5.0, 11.0, 19.0, 28.0, 38.0, 49.0, 61.0, 74.0, 88.0, 102.0, 117.0)

    fun fromKmh(speedKmh: Double): Int = upperKmh.indexOfFirst { speedKmh <= it }.let { if (it < 0) 12 else it }
}
