/*
 * Converts a CoeffModel to Coeff2, copying every field except the private id.
 */
package app.beach

import com.cyrivo.mareas.espana.mvp.domain.entities.Coeff2

fun CoeffModel.toCoeff2(): Coeff2 = Coeff2(day, month, year, c0, c12)
