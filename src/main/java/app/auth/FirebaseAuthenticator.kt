/*
 * Implements Authenticator on top of Firebase Auth, using a Google account chosen on
 * SignInActivity. signIn starts that screen and suspends until notifyAccountSelected or
 * cancelSignIn resumes the continuation kept in signInListener. It then links the Google
 * credential onto the current Firebase user. If that Google account already belongs to another
 * user, it deletes the current account and signs in with the credential directly. An auth state
 * listener registered at construction keeps userFlow in step with the current Firebase user.
 */
package app.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alrofen.transit.shared.lib.ui.SignInActivity
import com.alrofen.transit.shared.mvp.domain.entities.User
import com.alrofen.transit.shared.mvp.domain.entities.auth.GoogleUserAccountInfo
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.firestore.FirebaseFirestore
import logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.tasks.await
import app.result.Failure
import app.result.Result
import app.result.Success
import app.result.flatMapSuccess
import services.Authenticator

class FirebaseAuthenticator(
    private val context: Context,
    firestore: FirebaseFirestore
) : Authenticator {

    private val firebaseAuth = FirebaseAuth.getInstance()
    private val userFlow = MutableStateFlow<User?>(null)
    /**
     * Holds the callback for the sign-in that is waiting now; each awaitGoogleSignInInfo call
     * replaces it, and cancelSignIn or notifyAccountSelected do nothing while it is null.
     */
    private var signInListener: SignInListener? = null

    init {
        // The listener is added to the same FirebaseAuth instance that firebaseAuth holds, so
        // sign-ins, links and deletions made here also update userFlow.
        FirebaseAuth.getInstance().addAuthStateListener { onAuthStateChanged(it) }
    }

    private fun onAuthStateChanged(auth: FirebaseAuth) {
        userFlow.value = auth.currentUser?.let { UserMapper.mapFrom(it) }
    }

    /**
     * Reached only when linking hit a collision. The current account is deleted first, and the
     * Google sign-in runs only if that deletion succeeded. The returned User is mapped before the
     * profile update, and a failed update is only logged, so the result stays Success.
     */
    private suspend fun getSignInExistingUserWithGoogleUserAccountResult(
        googleUserAccountInfo: GoogleUserAccountInfo
    ): Result<User, String> {
        return deleteAccount().flatMapSuccess {
            try {
                // Only the ID token is passed; the access token argument is null.
                val googleCredential = GoogleAuthProvider.getCredential(googleUserAccountInfo.idToken, null)
                val authResult = firebaseAuth.signInWithCredential(googleCredential).await()

                val firebaseUser = authResult.user
                if (firebaseUser == null) {
                    Failure("firebase user is null")
                } else {
                    val user = UserMapper.mapFrom(firebaseUser)

                    updateProfileWithDisplayNameAndPhotoUrl(googleUserAccountInfo)

                    Success(user)
                }
            } catch (ex: FirebaseException) {
                Failure(ex.localizedMessage)
            }
        }
    }

    /**
     * A collision is not treated as an error: it returns Success(AccountInUse) so signIn can fall
     * back to signing in to the existing account. Any other Firebase error becomes a Failure.
     */
    private suspend fun getLinkingAnonymousUserWithGoogleAccountInfoResult(
        googleUserAccountInfo: GoogleUserAccountInfo
    ): Result<AuthOutcome, String> {
        val googleCredential = GoogleAuthProvider.getCredential(googleUserAccountInfo.idToken, null)

        val currentUser = firebaseAuth.currentUser

        if (currentUser == null) {
            return Failure("User is null")
        }

        try {
            currentUser.linkWithCredential(googleCredential).await()

            updateProfileWithDisplayNameAndPhotoUrl(googleUserAccountInfo)

            // The user is read again after the profile update so the mapped User carries the new
            // display name and photo.
            val user = UserMapper.mapFrom(firebaseAuth.currentUser!!)
            return Success(AuthOutcome.Authenticated(user))
        } catch (e: FirebaseException) {
            if (e is FirebaseAuthUserCollisionException) {
                Logger.info("This user Google account is already used by an user")
                return Success(AuthOutcome.AccountInUse(googleUserAccountInfo))
            }
            return Failure(e.localizedMessage)
        }
    }

    private suspend fun awaitGoogleSignInInfo(): Result<GoogleUserAccountInfo, String> {
        val signInIntent = Intent(context, SignInActivity::class.java)

        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        signInIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        getContext().startActivity(signInIntent)

        // Suspends until the sign-in screen reports a selected account or a cancellation
        return suspendCoroutine { continuation ->
            signInListener = SignInCallback(continuation)
        }
    }

    /**
     * The photo is set only when a URL is present, while the display name is always set. Errors
     * are logged and never reach the caller.
     */
    private suspend fun updateProfileWithDisplayNameAndPhotoUrl(
        googleUserAccountInfo: GoogleUserAccountInfo
    ) {
        val profileUpdatesBuilder = UserProfileChangeRequest.Builder()
        val photoUrl = googleUserAccountInfo.photoUrl

        if (photoUrl != null) {
            profileUpdatesBuilder.setPhotoUri(Uri.parse(photoUrl))
        }

        profileUpdatesBuilder.setDisplayName(googleUserAccountInfo.displayName)

        try {
            firebaseAuth.currentUser?.updateProfile(profileUpdatesBuilder.build())?.await()
        } catch (ex: FirebaseException) {
            Logger.error("updateProfileWithDisplayNameAndPhotoUrl", ex)
        }
    }

    fun getContext(): Context {
        return context
    }

    fun cancelSignIn() {
        signInListener?.onCancelled()
    }

    fun notifyAccountSelected(gmailUserInfo: GoogleUserAccountInfo) {
        signInListener?.onAccountSelected(gmailUserInfo)
    }

    /**
     * Runs on the IO dispatcher. With no signed-in user, it succeeds without doing anything. A
     * non-anonymous user whose email equals "none" is also kept and reported as Success.
     */
    override suspend fun deleteAccount(): Result<Unit, String> = withContext(Dispatchers.IO) {
        val firebaseUser = firebaseAuth.currentUser
        if (firebaseUser == null) {
            return@withContext Success(Unit)
        } else {
            if (!firebaseUser.isAnonymous && firebaseUser.email == "none") {
                return@withContext Success(Unit)
            }
            try {
                firebaseUser.delete().await()
                return@withContext Success(Unit)
            } catch (ex: FirebaseException) {
                return@withContext Failure(ex.localizedMessage)
            }
        }
    }

    override fun userFlow(): StateFlow<User?> {
        return userFlow
    }

    /**
     * Example: the user picks an account and linking succeeds, so signIn returns that user. If
     * linking reports AccountInUse, the anonymous account is deleted and the existing Google user
     * is returned. A cancellation yields Failure("No Account Selected").
     */
    override suspend fun signIn(): Result<User, String> {
        return awaitGoogleSignInInfo().flatMapSuccess {
            getLinkingAnonymousUserWithGoogleAccountInfoResult(it).flatMapSuccess {
                when (it) {
                    is AuthOutcome.Authenticated -> Success(it.user)
                    is AuthOutcome.AccountInUse -> getSignInExistingUserWithGoogleUserAccountResult(it.info)
                }
            }
        }
    }

    /**
     * Only FirebaseAuthException is turned into a Failure; any other exception reaches the caller.
     */
    override suspend fun anonymousSignIn(): Result<User, String> {
        return try {
            val result = firebaseAuth.signInAnonymously().await()

            val firebaseUser = result.user!!

            val user = UserMapper.mapFrom(firebaseUser)

            Success(user)
        } catch (ex: FirebaseAuthException) {
            Failure(ex.localizedMessage ?: "getAnonymousSignInResult failed")
        }
    }

    /**
     * Reports true when nobody is signed in at all.
     */
    fun isAnonymousUser(): Boolean {
        return firebaseAuth.currentUser?.isAnonymous ?: true
    }

    /**
     * Tasks.await blocks the thread, which is why this runs on the IO dispatcher. Passing false to
     * getIdToken lets Firebase return a cached token that has not expired. Any Throwable becomes a
     * Failure.
     */
    override suspend fun token(): Result<String, String> = withContext(Dispatchers.IO) {
        val currentUser = firebaseAuth.currentUser
        if (currentUser == null) {
            return@withContext Failure("User Is Not Signed In")
        }

        try {
            val token = Tasks.await(currentUser.getIdToken(false)).token
            return@withContext Success(token!!)
        } catch (ex: Throwable) {
            return@withContext Failure(ex.localizedMessage)
        }
    }

    override fun isSignedIn(): Boolean = firebaseAuth.currentUser != null

    /**
     * Throws when no user is signed in, so callers should check isSignedIn first.
     */
    override fun getUid(): String {
        return firebaseAuth.currentUser!!.uid
    }

    override fun getUser(): User? = firebaseAuth.currentUser?.let { UserMapper.mapFrom(it) }

    companion object

    /**
     * Implemented by SignInCallback. The sign-in screen's results reach it through cancelSignIn
     * and notifyAccountSelected.
     */
    interface SignInListener {
        fun onCancelled()
        fun onAccountSelected(gmailUserInfo: GoogleUserAccountInfo)
    }

    /**
     * Connects the listener calls to the suspended awaitGoogleSignInInfo coroutine: a cancellation
     * resumes it with Failure, and a selected account resumes it with Success.
     */
    private class SignInCallback(
        private val continuation: Continuation<Result<GoogleUserAccountInfo, String>>
    ) : SignInListener {

        override fun onCancelled() {
            continuation.resume(Failure("No Account Selected"))
        }

        override fun onAccountSelected(gmailUserInfo: GoogleUserAccountInfo) {
            continuation.resume(Success(gmailUserInfo))
        }
    }
}
