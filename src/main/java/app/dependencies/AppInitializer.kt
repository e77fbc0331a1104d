/*
 * Declares AppInitializer as an SdkInitializer that is built from a Context.
 */
package app.dependencies

import android.content.Context
import services.SdkInitializer

class AppInitializer(context: Context): SdkInitializer {
}
