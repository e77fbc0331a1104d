/*
 * Success case of Result: it equals any Success holding an equal value and prints as Ok(value).
 */
package app.result

class Success<out V>(val value: V) : Result<V, Nothing>() {

    override fun equals(other: Any?) = when (other) {
        is Success<*> -> value == other.value
        else -> false
    }

    override fun hashCode() = value?.hashCode() ?: 0
    override fun toString() = "Ok($value)"
}
