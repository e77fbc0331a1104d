/*
 * Copies a Firebase user's fields one for one into the app's User. The photo URI becomes its
 * string form when present, and a missing photo stays null.
 */
package app.auth

import com.alrofen.transit.shared.mvp.domain.entities.Mapper
import com.alrofen.transit.shared.mvp.domain.entities.User
import com.google.firebase.auth.FirebaseUser

/**
 * The app's User from a Firebase user.
 */
object UserMapper : Mapper<FirebaseUser, User>() {
    override fun mapFrom(input: FirebaseUser): User = User(
        uid = input.uid,
        providerId = input.providerId,
        displayName = input.displayName,
        photoUrl = input.photoUrl?.toString(),
        email = input.email,
        isAnonymous = input.isAnonymous
    )
}
