/*
 * Base of Success and Failure, covariant in both its value and error types.
 */
package app.result

sealed class Result<out V, out E> {
    companion object
}
