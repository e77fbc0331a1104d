package domain

/**
 * Keeps when an ad was last shown, in epoch milliseconds.
 */
interface AdsLocalDataStorage {
    /**
     * Milliseconds since the epoch, for example System.currentTimeMillis() at the moment of
     * showing.
     */
    fun saveLastTimeShown(millis: Long)
    fun getLastTimeShown(): Long
}
