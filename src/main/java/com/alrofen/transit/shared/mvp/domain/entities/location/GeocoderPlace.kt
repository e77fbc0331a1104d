package com.alrofen.transit.shared.mvp.domain.entities.location

/**
 * Modelo agnóstico a Android (sin Address).
 */
data class GeocoderPlace(
    val lat: Double,
    val lng: Double,
    val name: String?,
    val adminLevel1: String?,
    val id: String?,           // id opcional
    val country: String?       // opcional
)
