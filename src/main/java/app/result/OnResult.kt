/*
 * Side effects that run for one outcome and return the same result, so calls can be chained.
 */
package app.result

inline fun <V, E> Result<V, E>.onSuccess(action: (V) -> Unit): Result<V, E> =
    also { if (it is Success) action(it.value) }

inline fun <V, E> Result<V, E>.onFailure(action: (E) -> Unit): Result<V, E> =
    also { if (it is Failure) action(it.value) }
