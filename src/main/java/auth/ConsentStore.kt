package auth

/**
 * Gives the uid whose consent is kept.
 */
interface ConsentStore {
    fun getUid(): String
}
