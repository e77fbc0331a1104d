package app.beach

/**
 * Queries on the Playa table, implemented by PlayaDaoImpl.
 */
interface PlayaDao {
    suspend fun findById(id: Int): BeachModel
    /**
     * The counts load no beach models; only towns also have a list query.
     */
    suspend fun countByMunicipio(idMunicipio: Int): Int
    suspend fun findByMunicipio(idMunicipio: Int): List<BeachModel>
    suspend fun countByIsla(idIsla: Int): Int
    suspend fun countByProvincia(idProvincia: Int): Int
}
