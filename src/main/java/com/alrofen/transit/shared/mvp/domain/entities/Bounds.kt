package com.alrofen.transit.shared.mvp.domain.entities

/**
 * Basic entity representing a map area in GPS coordinates.
 * @param neLat North-East latitude
 * @param neLng North-East longitude
 * @param swLat South-West latitude
 * @param swLng South-West longitude
 */
data class Bounds(
    val neLat: String,
    val neLng: String,
    val swLat: String,
    val swLng: String
)
