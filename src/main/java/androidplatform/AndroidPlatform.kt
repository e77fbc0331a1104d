package androidplatform

import android.content.Context
import platform.Platform

/**
 * The Android platform: the application context.
 */
class AndroidPlatform(context: Context) : Platform {
    /**
     * Falls back to the given context when it has no application context.
     */
    override val context: Context = context.applicationContext ?: context
}
