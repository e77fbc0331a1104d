package app.auth

import com.alrofen.transit.shared.mvp.domain.entities.User
import com.alrofen.transit.shared.mvp.domain.entities.auth.GoogleUserAccountInfo

/**
 * How linking a Google account to the current user ended: linked, or the account already has a
 * user of its own.
 */
sealed class AuthOutcome {
    class Authenticated(val user: User) : AuthOutcome()
    /**
     * Carries the account info rather than a user, because no link was made.
     */
    class AccountInUse(val info: GoogleUserAccountInfo) : AuthOutcome()
}
