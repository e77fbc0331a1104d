/*
 * Converts a ReferencePortModel to ReferencePort2, dropping only the private id.
 */
package app.beach

import com.cyrivo.mareas.espana.mvp.domain.entities.ReferencePort2

fun ReferencePortModel.toReferencePort2(): ReferencePort2 = ReferencePort2(playaId, portCodeName, distance)
