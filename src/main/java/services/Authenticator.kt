package services

import app.result.Result
import com.alrofen.transit.shared.mvp.domain.entities.User
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user: anonymous sign-in, Google account sign-in, ID token and account deletion.
 */
interface Authenticator {
    suspend fun anonymousSignIn(): Result<User, String>
    suspend fun signIn(): Result<User, String>
    suspend fun deleteAccount(): Result<Unit, String>
    suspend fun token(): Result<String, String>
    fun userFlow(): StateFlow<User?>
    fun isSignedIn(): Boolean
    /**
     * Neither nullable nor suspending, unlike getUser, so callers use it directly as the consent
     * key.
     */
    fun getUid(): String
    fun getUser(): User?
}
