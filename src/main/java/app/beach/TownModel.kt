/*
 * Implements ITown2 with a public id and Double lat and lng, and the capitalised Web name matches
 * the interface property it overrides.
 */
package app.beach

import com.cyrivo.mareas.espana.mvp.domain.entities.ITown2

class TownModel(override val id: Int, override val nombre: String, override val idProvincia: Int, override val Web: String, override val tiempo: String, override val geojson: String, override val lat: Double, override val lng: Double) : ITown2
