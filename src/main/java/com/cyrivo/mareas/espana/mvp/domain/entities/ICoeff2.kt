/*
 * A date (day, month, year) with two nullable strings, c0 and c12.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

interface ICoeff2 {

    val c0: String?

    val c12: String?

    val day: Int

    val month: Int

    val year: Int
}
