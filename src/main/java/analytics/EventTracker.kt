package analytics

import logging.Logger

/**
 * Records the app's analytics events (no analytics service is in the build: they go to the log).
 */
object EventTracker {
    /**
     * Only the event name is logged; events take no parameters here.
     */
    fun logEvent(name: String) {
        Logger.info("event: $name")
    }
}
