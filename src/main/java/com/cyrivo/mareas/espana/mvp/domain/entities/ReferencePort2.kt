/*
 * Immutable reference-port record exposing playaId, portCodeName and distance through
 * IReferencePort2.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

data class ReferencePort2(
    override val playaId: Int,
    override val portCodeName: String,
    override val distance: Double
) : IReferencePort2
