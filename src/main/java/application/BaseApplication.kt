package application

import android.app.Application

/**
 * The open application class that the app's own application extends.
 */
open class BaseApplication : Application()
