/*
 * Keeps one boolean, stored under the map tutorial key, in private SharedPreferences; shouldReload
 * reads it and clearReload sets it to false.
 */
package app.dependencies

import android.content.Context
import android.content.SharedPreferences
import data.UserDefaults

class TidesPreferences(context: Context) : UserDefaults {
    private val prefs: SharedPreferences = context.getSharedPreferences(
        PREFERENCES,
        Context.MODE_PRIVATE
    )
    /**
     * One editor is kept for the object's whole life; apply updates the in-memory values at once
     * and writes to disk in the background.
     */
    private val editor: SharedPreferences.Editor = prefs.edit()

    override fun clearReload() {
        editor.putBoolean(SHOULD_SHOW_MAP_TUTORIAL, false).apply()
    }

    /**
     * Defaults to true, so the tutorial shows until clearReload has stored false.
     */
    override fun shouldReload(): Boolean =
        prefs.getBoolean(SHOULD_SHOW_MAP_TUTORIAL, true)

    companion object {
        private const val PREFERENCES = "TIDES_PREFERENCES"
        private const val SHOULD_SHOW_MAP_TUTORIAL = "SHOULD_SHOW_MAP_TUTORIAL"
    }

}
