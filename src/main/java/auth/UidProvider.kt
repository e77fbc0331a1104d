package auth

/**
 * Gives the uid whose consent is kept.
 */
interface UidProvider {
    /**
     * Consent is stored and read under the string this returns.
     */
    fun getUid(): String
}
