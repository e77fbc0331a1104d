/*
 * Registers with Koin one Authenticator for the app's lifetime, a FirebaseAuthenticator built from
 * the Android context and one dependency Koin resolves.
 */
package shared

import app.auth.FirebaseAuthenticator
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import services.Authenticator

/**
 * The signed-in user, shared by every screen.
 */
object SharedModule {
    fun getModule(): Module = module {
        single<Authenticator> { FirebaseAuthenticator(androidContext(), get()) }
    }
}
