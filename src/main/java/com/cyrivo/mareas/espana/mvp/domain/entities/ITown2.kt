/*
 * Town record whose lat and lng are Double, unlike the string coordinates of ports and beaches.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

interface ITown2 {
    val geojson: String?

    val id: Int

    val idProvincia: Int

    val lat: Double

    val lng: Double

    val nombre: String?

    val tiempo: String?

    val Web: String?
}
