/*
 * Mutable photo record holding an id, an idPlaya and a ruta path.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

open class Photo {
    var id = 0
    var idPlaya = 0
    var ruta = ""
}
