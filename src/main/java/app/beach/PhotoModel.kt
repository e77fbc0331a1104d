package app.beach

import com.cyrivo.mareas.espana.mvp.domain.entities.IPhoto2

/**
 * A photo that belongs to a beach.
 */
data class PhotoModel(override val id: Int, override val idPlaya: Int, override val ruta: String, private val isMain: Boolean) : IPhoto2
