/*
 * Immutable port whose locationPoint parses lat and lng on each read, throwing
 * NumberFormatException on non-numeric text. As a data class, its equality uses all five fields,
 * not just codeName.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

data class Port2(
    override val name: String,
    override val codeName: String,
    override val lat: String,
    override val lng: String,
    override val townId: Int
) : IPort2, IBeachPort2 {

    override val locationPoint
        get() = LocationPoint(this.lat.toDouble(), this.lng.toDouble())
    override val mainName: String
        get() = this.name

}
