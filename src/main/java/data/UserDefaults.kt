package data

/**
 * The app's stored settings: whether the map asks to be reloaded (its tutorial) on opening.
 */
interface UserDefaults {
    /**
     * Only reads the flag. clearReload is the separate call that resets it.
     */
    fun shouldReload(): Boolean
    fun clearReload()
}
