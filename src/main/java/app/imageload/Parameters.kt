package app.imageload

/**
 * A set of named parameters, each with an optional cache key.
 */
class Parameters private constructor(
    private val map: Map<String, Entry>
) : Iterable<Pair<String, Parameters.Entry>> {

    constructor() : this(emptyMap())

    /** A parameter value and an optional [cacheKey]. */
    class Entry(val value: Any?, val cacheKey: String?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entry) return false

            if (value != other.value) return false
            if (cacheKey != other.cacheKey) return false

            return true
        }

        override fun hashCode(): Int {
            var result = value?.hashCode() ?: 0
            result = 31 * result + (cacheKey?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Entry(value=$value, cacheKey=$cacheKey)"
        }
    }

    /** Returns the non-null cache keys of the entries, keyed by parameter name. */
    val notNullValues: Map<String, String>
        get() = if (isEmpty()) {
            emptyMap()
        } else {
            val cacheKeys = LinkedHashMap<String, String>()
            for ((key, entry) in map) {
                // Entries whose cacheKey is null are left out, and LinkedHashMap keeps the
                // iteration order of map.
                entry.cacheKey?.let { cacheKey -> cacheKeys[key] = cacheKey }
            }
            cacheKeys
        }

    fun isEmpty() = map.isEmpty()

    /** Create a new [Builder] populated with the values of this instance. */
    fun newBuilder() = Builder(this)

    /** A builder class for a [Parameters] object. */
    class Builder(parameters: Parameters) {

        // Copies the source map, so edits made here never change the Parameters this builder came
        // from.
        private val map = parameters.map.toMutableMap()

        // Copies again, so a built instance stays fixed if this builder is later changed and built
        // again.
        fun build() = Parameters(map.toMap())
    }

    /**
     * Two instances are equal when they hold the same names with equal entries, compared by value
     * and cacheKey.
     */
    override fun equals(other: Any?) = this === other || (other is Parameters && map == other.map)

    override fun hashCode() = map.hashCode()

    override fun toString() = "Parameters(map=$map)"

    override fun iterator() = map.map { it.key to it.value }.iterator()

    companion object {
        /** An empty set of parameters. */
        @JvmField
        val EMPTY = Parameters()
    }
}
