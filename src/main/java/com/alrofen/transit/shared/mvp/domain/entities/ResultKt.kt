/*
 * Extension helpers for chaining Result values: transforms run only on Success, and an Error
 * passes through unchanged; the side-effect hooks return the receiver so calls can be chained.
 */
@file:JvmName("ResultKt")

package com.alrofen.transit.shared.mvp.domain.entities

/**
 * Unlike map, the transform returns a Result itself, so it can turn a success into an error.
 */
inline fun <V : Any, U : Any> Result<V>.andThen(transform: (value: V) -> Result<U>): Result<U> =
    when (this) {
        is Result.Success -> transform(data)
        is Result.Error -> this
    }
inline fun <V : Any, U : Any> Result<V>.map(transform: (value: V) -> U): Result<U> =
    when (this) {
        is Result.Success -> Result.Success(transform(data))
        is Result.Error -> this
    }
inline fun <V : Any> Result<V>.onFailure(action: (exception: Exception) -> Unit): Result<V> {
    if (this is Result.Error) action(exception)
    return this
}

inline fun <V : Any> Result<V>.onSuccess(action: (value: V) -> Unit): Result<V> {
    if (this is Result.Success) action(data)
    return this
}

/**
 * Extension method to easily force the exhaustiveness of when-expressions
 */
val <T> T.exhaustive: T
    get() = this
