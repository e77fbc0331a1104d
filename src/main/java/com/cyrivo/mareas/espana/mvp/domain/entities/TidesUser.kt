/*
 * Holds a user's identity and profile as mutable properties; a new instance counts as anonymous,
 * with an unverified email, unless the caller says otherwise.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

data class TidesUser(var uid: String,
                     var providerId: String,
                     var displayName: String? = null,
                     var photoUrl: String? = null,
                     var email: String? = null,
                     var phoneNumber: String? = null,
                     var isEmailVerified: Boolean = false,
                     var isAnonymous: Boolean = true)
