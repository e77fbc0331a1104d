package tides

/** Beaufort wind force from a speed in km/h (WMO: each force runs up to the next force's lower limit). */
object Beaufort {
    private val upperKmh = doubleArrayOf(1.0, 6.0, 12.0, 20.0, 29.0, 39.0, 50.0, 62.0, 75.0, 89.0, 103.0, 118.0)

    /**
     * Index of the first upper limit above the speed. 118 km/h or more gives force 12.
     */
    fun fromKmh(speedKmh: Double): Int = upperKmh.indexOfFirst { speedKmh < it }.let { if (it < 0) 12 else it }
}
