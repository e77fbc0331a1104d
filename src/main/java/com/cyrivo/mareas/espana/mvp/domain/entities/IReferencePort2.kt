/*
 * Pairs a playaId with a portCodeName and a distance value.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

interface IReferencePort2 {

    val distance: Double

    val playaId: Int

    val portCodeName: String?
}
