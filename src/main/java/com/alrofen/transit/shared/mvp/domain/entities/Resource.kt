/*
 * Pairs a ResourceState status with optional data and an optional message.
 */
package com.alrofen.transit.shared.mvp.domain.entities

data class Resource<out T> (
    val status: ResourceState,
    val data: T?,
    val message: String?
)
