/*
 * Each companion helper fixes a priority and calls one private write. write fills a missing tag
 * with DEFAULT_TAG and forwards everything to whichever logger was set last.
 */
package logging

import android.util.Log

/**
 * A log writer; the companion is the app's log front, writing through the logger set at start
 * (nothing is written before one is set).
 */
interface Logger {

    fun write(priority: Int, tag: String, message: String, throwable: Throwable?)

    companion object {
        private const val DEFAULT_TAG = "Log"
        private var logger: Logger? = null

        fun setLogger(logger: Logger) {
            this.logger = logger
        }

        fun log(message: Any?) = write(Log.DEBUG, null, message)
        fun log(tag: String, message: String) = write(Log.DEBUG, tag, message)
        fun d(message: String, throwable: Throwable? = null) = write(Log.DEBUG, null, message, throwable)
        fun debug(tag: String, message: String) = write(Log.DEBUG, tag, message)
        fun i(message: String) = write(Log.INFO, null, message)
        fun info(message: String) = write(Log.INFO, null, message)
        fun warning(message: String) = write(Log.WARN, null, message)
        fun error(message: String, throwable: Throwable? = null) = write(Log.ERROR, null, message, throwable)
        fun logError(message: Any?) = write(Log.ERROR, null, message)

        private fun write(priority: Int, tag: String?, message: Any?, throwable: Throwable? = null) {
            // A null message becomes the text "null". When no throwable is passed but the message
            // is itself a Throwable, it is also sent as the throwable, so logError(e) forwards
            // both e's text and e.
            logger?.write(priority, tag ?: DEFAULT_TAG, message.toString(), throwable ?: message as? Throwable)
        }
    }
}
