package app.units

/**
 * The zero value, built when this file's class is first loaded.
 */
private val zeroTextUnit = TextUnitFactory.create(0.0f, 0.0f)

/**
 * Returns the packed [Long] as it is.
 */
@kotlin.PublishedApi
internal inline fun packRaw(l: Long): Long = l

/**
 * Gets the [Float] from the high [Int] value from Long input.
 */
@kotlin.PublishedApi
internal inline fun getHighFloat(l: Long): Float =
        Float.fromBits((l shr 32).toInt())


/**
 * Gets the [Float] from the low [Int] in a Long input.
 */
internal inline fun getLowFloat(l: Long): Float =
        Float.fromBits((l and 0xffffffffL).toInt())
