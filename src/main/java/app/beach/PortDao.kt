package app.beach

/**
 * Queries on the Port table, implemented by PortDaoImpl.
 */
interface PortDao {
    suspend fun getPortByCodeName(codeName: String): PortModel
    /**
     * A single port is fetched by code name; a town's ports by town id.
     */
    suspend fun getPortsByTownId(townId: Int): List<PortModel>
}
