/*
 * Converts a TownModel to Town2, passing its id through, unlike the other shown mappers.
 */
package app.beach

import com.cyrivo.mareas.espana.mvp.domain.entities.Town2

fun TownModel.toTown2(): Town2 = Town2(id, nombre, idProvincia, Web, tiempo, geojson, lat, lng)
