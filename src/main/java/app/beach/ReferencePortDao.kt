package app.beach

/**
 * Queries on the ReferencePort table, implemented by ReferencePortDaoImpl.
 */
interface ReferencePortDao {
    /**
     * A beach gives one reference port model, not a list.
     */
    suspend fun getReferencePorts(playaId: Int): ReferencePortModel
}
