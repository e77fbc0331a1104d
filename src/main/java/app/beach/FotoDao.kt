package app.beach

/**
 * Queries on the Foto table, implemented by FotoDaoImpl.
 */
interface FotoDao {
    /**
     * All photos of one beach, looked up by its playa id.
     */
    suspend fun getFotos(playaId: Int): List<PhotoModel>
}
