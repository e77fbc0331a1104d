/*
 * Error case of Result: two Failures are equal when their values are equal, and a null value
 * hashes to 0.
 */
package app.result

class Failure<out E>(val value: E) : Result<Nothing, E>() {

    override fun equals(other: Any?) = when (other) {
        is Failure<*> -> value == other.value
        else -> false
    }

    override fun hashCode() = value?.hashCode() ?: 0
    override fun toString() = "Err($value)"
}
