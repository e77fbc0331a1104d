package logcat

import android.util.Log
import logging.Logger

/**
 * Writes to logcat under [tag] (a call's own tag is put before the message); writes nothing when
 * [showLogs] is false.
 */
class LogcatLogger(private val showLogs: Boolean, private val tag: String) : Logger {

    override fun write(priority: Int, tag: String, message: String, throwable: Throwable?) {
        if (!showLogs) return
        // The logcat tag is always this.tag. A different call tag goes into the text, for example
        // "Net: timeout".
        val text = if (tag == this.tag) message else "$tag: $message"
        Log.println(priority, this.tag, if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable))
    }
}
