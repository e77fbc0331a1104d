/*
 * Implements ICoeff2 with day, month, year, c0 and c12, while the id stays private and is never
 * exposed.
 */
package app.beach

import com.cyrivo.mareas.espana.mvp.domain.entities.ICoeff2

data class CoeffModel(
    private val id: Int,
    override val day: Int,
    override val month: Int,
    override val year: Int,
    override val c0: String,
    override val c12: String
) : ICoeff2
