/*
 * Port record with nullable codeName and name, string lat/lng, and townId.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

interface IPort2 {
    val codeName: String?
    val lat: String?
    val lng: String?
    val name: String?

    val townId: Int
}
