package startup

import logging.Logger
import platform.Platform

/**
 * The start step that runs once the platform is set.
 */
object Initializer {

    var initialized = false
        private set

    fun initialize() {
        Logger.info("Initializer: ${Platform.get().context.packageName}")
        initialized = true
    }
}
