/*
 * Stores the last ad-shown time as one long in a private shared-preferences file, so the ads
 * domain can read it back across launches.
 */
package com.alrofen.ads.lib.dependencies

import android.content.Context
import android.content.SharedPreferences
import domain.AdsLocalDataStorage

class AdShownTimeStore(context: Context) : AdsLocalDataStorage {

    private val prefs: SharedPreferences = context.getSharedPreferences(ADS_PREFS, Context.MODE_PRIVATE)

    override fun saveLastTimeShown(millis: Long) {
        prefs.edit().putLong(LAST_TIME_SHOWN_MILLIS_KEY, millis).apply()
    }

    override fun getLastTimeShown(): Long {
        // Returns 0 until a time has been saved.
        return prefs.getLong(LAST_TIME_SHOWN_MILLIS_KEY, 0L)
    }

    companion object {
        private const val ADS_PREFS = "ADS_PREFS"
        private const val LAST_TIME_SHOWN_MILLIS_KEY = "LAST_TIME_SHOWN_MILLIS_KEY"
    }
}
