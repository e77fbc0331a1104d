/*
 * Converts a PortModel to Port2, dropping the private id and keeping townId.
 */
package app.beach

import com.cyrivo.mareas.espana.mvp.domain.entities.Port2

fun PortModel.toPort2(): Port2 = Port2(name, codeName, lat, lng, townId)
