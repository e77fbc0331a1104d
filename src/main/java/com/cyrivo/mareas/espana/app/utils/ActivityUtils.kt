/*
 * Posts the activity's finish to the main looper after a delay, so any thread can call it.
 */
package com.cyrivo.mareas.espana.app.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper

object ActivityUtils {
    /** Closes [activity] after [delayMs] milliseconds. */
    fun finishWithDelay(activity: Activity, delayMs: Long) {
        Handler(Looper.getMainLooper()).postDelayed({ activity.finish() }, delayMs)
    }
}
