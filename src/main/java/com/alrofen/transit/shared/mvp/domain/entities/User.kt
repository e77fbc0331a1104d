/*
 * Mutable user record in which only uid and providerId are required, while the other fields
 * default to null, an unverified email and an anonymous user.
 */
package com.alrofen.transit.shared.mvp.domain.entities

data class User (
    var uid: String,
    var providerId: String,
    var displayName: String? = null,
    var photoUrl: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var isEmailVerified: Boolean = false,
    var isAnonymous: Boolean = true
)
