package platform

import android.content.Context

/**
 * What the app's shared code needs of the system it runs on; the one in use is set once at start.
 */
interface Platform {

    val context: Context

    companion object {
        private var platform: Platform? = null

        fun init(platform: Platform) {
            this.platform = platform
        }

        /**
         * Throws IllegalStateException until init has run. A later init replaces the platform.
         */
        fun get(): Platform = checkNotNull(platform) { "Platform.init has not been called" }
    }
}
