package com.cyrivo.mareas.espana.app

import org.koin.core.module.Module

/**
 * The app's own definitions: the top-level module of di/AppModules.kt.
 */
object AppModules {
    fun getModule(): Module = di.module
}
