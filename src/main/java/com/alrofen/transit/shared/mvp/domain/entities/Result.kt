/*
 * A success carrying non-null data, or an error carrying an exception.
 */
package com.alrofen.transit.shared.mvp.domain.entities

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
