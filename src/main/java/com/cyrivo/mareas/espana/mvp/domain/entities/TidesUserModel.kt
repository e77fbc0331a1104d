/*
 * Immutable value pairing an optional email with an optional photo URL.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

data class TidesUserModel(val email: String?, val photoUrl: String?)
