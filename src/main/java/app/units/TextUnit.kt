package app.units

@kotlin.jvm.JvmInline
value class TextUnit
internal constructor(
    @PublishedApi internal val packedValue: Long
) {
    companion object Defaults {

        /**
         * Unit type of values that have no unit set.
         */
        val unspecified = TextUnit(0L)

        // The unit type is kept in the upper 32 bits of the packed value.
        val sp = TextUnit(4294967296L)

        val em = TextUnit(8589934592L)
    }

    // Any packed value other than the three defaults reads as Invalid, whatever its low bits hold.
    override fun toString(): String = when (this) {
        unspecified -> "Unspecified"
        sp -> "Sp"
        em -> "Em"
        else -> "Invalid"
    }
}
