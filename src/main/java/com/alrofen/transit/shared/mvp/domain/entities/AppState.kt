/*
 * Startup states as singleton objects, covering initialization, compatibility checks, anonymous
 * sign-in, account linking, GDPR status, dependent setup and readiness, plus failure states.
 */
package com.alrofen.transit.shared.mvp.domain.entities

/**
 * Sealed, so a when over its objects can be exhaustive.
 */
sealed class AppState {
    object Initializing : AppState()
    object CheckingCompatibility : AppState()
    object AppNotCompatibleButResolvable : AppState()
    object AppNotCompatible : AppState()
    object AnonymousSigning : AppState()
    object LinkingGoogleAccount : AppState()
    object UnableToAnonymousSignIn : AppState()
    object CheckingGdprStatus : AppState()
    object GdprPending : AppState()
    object InitializingGdprDependantStuff : AppState()
    object InitializingNonDependantStuff : AppState()
    object AppReady : AppState()
}
