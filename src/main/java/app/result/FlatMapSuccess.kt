package app.result

/**
 * The transform runs only on Success and gives the next result; a Failure passes through.
 */
inline fun <V, E, U> Result<V, E>.flatMapSuccess(transform: (V) -> Result<U, E>): Result<U, E> =
    when (this) {
        is Success -> transform(value)
        is Failure -> this
    }
