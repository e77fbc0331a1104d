/*
 * Implements RatingStore over a private SharedPreferences file, which is opened only on first
 * access.
 */
package app.auth

import android.content.Context
import app.dependencies.RatingStore

class AskRatingStore(
    context: Context,
) : RatingStore {

    private val preferences by lazy {
        context.getSharedPreferences(
            "ASK_RATING_PREFS_FILE",
            Context.MODE_PRIVATE,
        )
    }

    companion object
}
