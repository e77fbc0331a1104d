/*
 * Implements IPort2 with lat and lng stored as String, while the id stays private.
 */
package app.beach

import com.cyrivo.mareas.espana.mvp.domain.entities.IPort2

data class PortModel(
    private val id: Int,
    override val name: String,
    override val codeName: String,
    override val lat: String,
    override val lng: String,
    override val townId: Int
) : IPort2
