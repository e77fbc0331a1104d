package app.beach

/**
 * Queries on the Municipio table, implemented by MunicipioDaoImpl.
 */
interface MunicipioDao {
    suspend fun getById(id: Int): TownModel
    /**
     * Towns are listed either by province or by island, each by id.
     */
    suspend fun getByProvince(idProvincia: Int): List<TownModel>
    suspend fun getByIsland(islaId: Int): List<TownModel>
}
