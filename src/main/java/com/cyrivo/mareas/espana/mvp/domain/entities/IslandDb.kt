/*
 * Mutable, open record pairing an integer table id with an island name.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

open class IslandDb {
    var idTablaIsla: Int = 0
    var nombreIsla: String = ""
}
