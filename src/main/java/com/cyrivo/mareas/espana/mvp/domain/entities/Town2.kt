/*
 * Immutable town record implementing ITown2; data-class equality and hashing cover all eight
 * fields, not just the id.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

data class Town2(override val id: Int,
                 override val nombre: String,
                 override val idProvincia: Int,
                 override val Web: String,
                 override val tiempo: String,
                 override val geojson: String,
                 override val lat: Double,
                 override val lng: Double) : ITown2
