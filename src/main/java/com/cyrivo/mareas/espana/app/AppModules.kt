package com.cyrivo.mareas.espana.app

import org.koin.core.module.Module

/**
 * The app's own definitions: the top-level module of unnamed/AppModules.kt.
 */
object AppModules {
    fun getModule(): Module = unnamed.module
}
