package app.result

import app.result.Failure
import app.result.Result
import app.result.Success
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.cancel

/**
 * Unwraps Results inside a coroutine scope: a Failure is kept and the scope cancelled, so the
 * caller catches the CancellationException and returns [errorResult].
 */
class ReceiverScope<E>(private val context: CoroutineContext) {
    private var failure: Failure<E>? = null

    fun <V> bind(result: Result<V, E>): V = when (result) {
        is Success -> result.value
        is Failure -> {
            failure = result
            // Cancelling the context stops sibling work, and the throw unwinds the current
            // coroutine.
            context.cancel()
            throw CancellationException("Failure: ${result.value}")
        }
    }

    /**
     * Throws if no bind has hit a Failure yet.
     */
    fun errorResult(): Failure<E> = failure!!
}
