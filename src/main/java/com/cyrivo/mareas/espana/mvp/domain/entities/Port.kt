/*
 * Mutable port whose string coordinates are parsed to a LocationPoint on each read, so non-numeric
 * text throws NumberFormatException. Equality and hash use only codeName, so ports sharing a
 * codeName collapse in sets.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

open class Port : BeachPort() {
    var townId = 0
    var name = "none"
    var codeName = "none"
    var lat = "0"
    var lng = "0"

    override val locationPoint
        get() = LocationPoint(this.lat.toDouble(), this.lng.toDouble())
    override val mainName: String
        get() = this.name

    override fun hashCode(): Int {
        return codeName.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Port

        return codeName == other.codeName
    }


}
