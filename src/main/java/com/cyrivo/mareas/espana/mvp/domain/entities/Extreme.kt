/*
 * One tide extreme: timestamp, date text, height, and a type string, with HIGH and LOW as its
 * values.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

data class Extreme (val dt: Long, val date: String, val height: Float, val type: String) {
    companion object {
        const val HIGH = "High"
        const val LOW = "Low"
    }
}
