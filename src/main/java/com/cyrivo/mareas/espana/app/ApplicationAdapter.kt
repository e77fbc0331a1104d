/*
 * Application subclass whose onCreate runs the base setup, logs a banner under the "Tides" tag,
 * then calls initialize(), whose body is empty.
 */
package com.cyrivo.mareas.espana.app

import android.util.Log
import application.BaseApplication

class ApplicationAdapter : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        Log.d("Tides", "********************************************")
        Log.d("Tides", "*********** ApplicationAdapter *************")
        Log.d("Tides", "********************************************")
        initialize()
    }

    fun initialize() {

    }

    companion object {

    }
}
