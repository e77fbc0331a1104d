/*
 * Photo record with its id, an idPlaya and a nullable ruta string.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

interface IPhoto2 {

    val id: Int

    val idPlaya: Int

    val ruta: String?
}
