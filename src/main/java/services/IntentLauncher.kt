package services

/**
 * Opens other screens and apps: the photo carousel, the dialer and the map.
 */
interface IntentLauncher {
    fun openList(urls: List<String>)
    fun dial(phone: String)
    fun openMap(query: String)
}
