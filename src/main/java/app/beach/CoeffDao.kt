package app.beach

/**
 * Queries on the Coeff table, implemented by CoeffDaoImpl.
 */
interface CoeffDao {
    /**
     * The date is given as separate day, month and year numbers.
     */
    suspend fun getCoeff(day: Int, month: Int, year: Int): CoeffModel
}
