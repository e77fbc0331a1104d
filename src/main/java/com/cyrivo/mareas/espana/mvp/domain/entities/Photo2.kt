/*
 * Immutable photo record exposing id, idPlaya and ruta through IPhoto2.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

data class Photo2(
    override val id: Int,
    override val idPlaya: Int,
    override val ruta: String
) : IPhoto2
