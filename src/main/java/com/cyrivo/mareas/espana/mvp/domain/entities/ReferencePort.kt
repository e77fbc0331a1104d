/*
 * Mutable link from a playaId to a port codeName, with its distance.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

open class ReferencePort {
    var playaId = 0
    var portCodeName = ""
    var distance = 0.0
}
