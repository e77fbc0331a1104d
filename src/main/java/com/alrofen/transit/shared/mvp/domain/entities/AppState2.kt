/*
 * A smaller set of startup states: initializing, two incompatibility cases, sign-in failure,
 * pending GDPR, and ready.
 */
package com.alrofen.transit.shared.mvp.domain.entities

sealed class AppState2 {
    object Initializing : AppState2()
    object AppNotCompatibleButResolvable : AppState2()
    object AppNotCompatible : AppState2()
    object UnableToAnonymousSignIn : AppState2()
    object GdprPending : AppState2()
    object Ready : AppState2()
}
