package com.alrofen.transit.shared.mvp.domain.entities.auth

/**
 * Account data obtained from a Google sign-in.
 */
data class GoogleUserAccountInfo(
    val email: String,
    val idToken: String,
    val photoUrl: String?,
    val displayName: String?,
)
