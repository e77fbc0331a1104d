/*
 * Implements IReferencePort2, linking playaId to portCodeName with a Double distance, and keeps
 * the id private.
 */
package app.beach

import com.cyrivo.mareas.espana.mvp.domain.entities.IReferencePort2

data class ReferencePortModel(private val id: Int, override val playaId: Int, override val portCodeName: String, override val distance: Double) : IReferencePort2
