/*
 * Koin module registering one shared instance each of the clock, the Play Services checker and the
 * permission provider, the last two built from the Android context.
 */
package core

import app.auth.PermissionProvider
import app.auth.PlayServicesChecker
import app.auth.SystemTimeProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import services.Compatibility
import permissions.PermissionsProvider
import time.TimeProvider

/**
 * The device's clock, Play Services compatibility and the permission settings.
 */
object CoreModule {
    fun getModule(): Module = module {
        single<TimeProvider> { SystemTimeProvider() }
        single<Compatibility> { PlayServicesChecker(androidContext()) }
        single<PermissionsProvider> { PermissionProvider(androidContext()) }
    }
}
