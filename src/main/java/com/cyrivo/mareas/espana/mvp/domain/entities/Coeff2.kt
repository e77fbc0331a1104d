/*
 * Immutable value pairing a day, month and year with strings c0 and c12.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

data class Coeff2(
    override val day: Int,
    override val month: Int,
    override val year: Int,
    override val c0: String,
    override val c12: String,
) : ICoeff2
