package app.beach

/**
 * Queries on the DayTide table, implemented by DayTideDaoImpl.
 */
interface DayTideDao {
    /**
     * One port's tide for one date; the port is named by code name.
     */
    suspend fun getDayTide(day: Int, month: Int, year: Int, portCodeName: String): DayTideModel
}
