/*
 * Declares an initializer class that takes an Android Context and has no members.
 */
package app.startup

import android.content.Context

class AppInitializer(context: Context)
