package startup

import logging.Logger
import platform.Platform

/**
 * The start step that runs once the platform is set.
 */
object Initializer {

    fun initialize() {
        // Platform.get throws unless Platform.init ran first.
        Logger.info("Initializer: ${Platform.get().context.packageName}")
    }
}
