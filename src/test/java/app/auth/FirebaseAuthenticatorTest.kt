/*
 * Runs FirebaseAuthenticator under Robolectric with FirebaseFirestore.getInstance(). One test
 * checks that anonymous sign-in yields a uid, the published user and a token. The other checks
 * that deleteAccount leaves no signed-in user. Each test builds its own authenticator.
 */
package app.auth

import android.os.Looper
import app.result.Success
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseAuthenticatorTest {
    private val authenticator = FirebaseAuthenticator(RuntimeEnvironment.getApplication(), FirebaseFirestore.getInstance())

    @Test
    fun anonymousSignInGivesAUidAndPublishesTheUser() = runBlocking {
        // The cast throws if sign-in did not return Success, which fails the test.
        val user = (authenticator.anonymousSignIn() as Success).value
        // Idling the main looper runs any posted work before userFlow is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(user.isAnonymous && user.uid.isNotEmpty())
        assertEquals(user.uid, authenticator.getUid())
        assertEquals(user, authenticator.userFlow().value)
        assertTrue((authenticator.token() as Success).value.isNotEmpty())
    }

    @Test
    fun deletingTheAccountSignsOut() = runBlocking {
        authenticator.anonymousSignIn()
        // Deletion follows straight after sign-in, and both its result and the signed-out state
        // are checked.
        assertTrue(authenticator.deleteAccount() is Success)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(authenticator.isSignedIn())
        // After deletion the user flow holds null, not the anonymous user.
        assertNull(authenticator.userFlow().value)
    }
}
