package app.result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs [block], in which `bind()` unwraps a Success; the first Failure bound ends the block (and
 * the coroutines it started) and becomes the whole result.
 */
suspend fun <V, E> binding(block: suspend BindingScope<E>.() -> V): Result<V, E> =
    try {
        Success(coroutineScope { BindingScope<E>(this).block() })
    } catch (failure: BindingFailure) {
        // Unchecked cast: bind() in BindingScope<E> throws this carrying a Failure value.
        @Suppress("UNCHECKED_CAST")
        Failure(failure.error as E)
    }

class BindingScope<E>(scope: CoroutineScope) : CoroutineScope by scope {
    fun <V> Result<V, E>.bind(): V = when (this) {
        is Success -> value
        is Failure -> throw BindingFailure(value)
    }
}

/**
 * Built without stack trace or suppression, since it only carries the error out of the block.
 */
class BindingFailure(val error: Any?) : RuntimeException(null, null, false, false)
