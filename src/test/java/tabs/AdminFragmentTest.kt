/*
 * Hosts AdminFragment in a plain AppCompatActivity. The first test follows the account header
 * through an anonymous user, a cancelled Google sign-in, a successful one, and a new anonymous
 * user after deletion. The second opens the Privacidad item, then checks that
 * GdprSettingsActivity2 shows this uid and stores a cleared checkbox in Firestore under
 * gdprCollection and the uid. answerGoogleSignIn plays the user's part in each sign-in, and
 * tearDown stops the app.
 */
package tabs

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.allViews
import com.alrofen.gdpr.lib.ui.GdprSettingsActivity2
import com.google.firebase.firestore.FirebaseFirestore
import gdpr.ConsentProvider
import com.cyrivo.mareas.espana.databinding.FragmentAdminBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import services.Authenticator
import testing.answerGoogleSignIn
import testing.shownTexts
import testing.launch
import testing.startApp
import testing.stopApp
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class AdminFragmentTest {
    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun headerShowsTheAnonymousUserThenTheGoogleAccountSignedIn() {
        val authenticator = startApp().get<Authenticator>()
        runBlocking { authenticator.anonymousSignIn() }
        val uid = authenticator.getUid()
        val activity = launch(AppCompatActivity::class.java)
        // commitNow attaches the fragment at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AdminFragment.newInstance()).commitNow()
        val header = FragmentAdminBinding.bind(activity.supportFragmentManager.fragments.single().requireView()).headerView
        waitUntil { header.accountIconTitle.text == "Usuario anónimo" && header.signInButton.isShown }

        // The click goes to the sign-in button's first child.
        header.signInButton.getChildAt(0).performClick()
        // Backing out leaves the header anonymous and shows the sign-in error text.
        answerGoogleSignIn(null)
        waitUntil { "No se pudo iniciar sesión con Google." in shownTexts(activity.window.decorView) }
        assertTrue(header.accountIconTitle.text == "Usuario anónimo" && header.signInButton.isShown)

        header.signInButton.getChildAt(0).performClick()
        answerGoogleSignIn("ana.$uid@example.com", "Ana")
        waitUntil { header.accountIconTitle.text == "Ana" && !header.signInButton.isShown }
        assertEquals("ana.$uid@example.com", header.accountIconSubtitle.text.toString())
        // Signing in with Google keeps the uid of the anonymous user and makes the user
        // non-anonymous.
        assertTrue(uid == authenticator.getUid() && !authenticator.getUser()!!.isAnonymous)

        // Another person on the device: the account goes, a new anonymous user signs in with a Google account without a name.
        runBlocking { authenticator.deleteAccount(); authenticator.anonymousSignIn() }
        // The new anonymous user brings the sign-in button back.
        waitUntil { header.signInButton.isShown }
        header.signInButton.getChildAt(0).performClick()
        // With no display name given, the header shows the email as both title and subtitle.
        answerGoogleSignIn("bea@example.com")
        waitUntil { header.accountIconTitle.text == "bea@example.com" && header.accountIconSubtitle.text == "bea@example.com" }
    }

    @Test
    fun navigationItemOpensThePrivacySettingsWhoseConsentChangeIsStored() {
        val koin = startApp()
        // The uid of the new anonymous user, for which a direct GDPR acceptance is then saved
        // through the GDPR_REMOTE_PROVIDER binding.
        val uid = runBlocking { koin.get<Authenticator>().run { anonymousSignIn(); getUid() } }
            .also { runBlocking { koin.get<ConsentProvider>(named("GDPR_REMOTE_PROVIDER")).saveGdprNoticeDirectAcceptation(it) } }
        val activity = launch(AppCompatActivity::class.java)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AdminFragment.newInstance()).commitNow()
        waitUntil { "Privacidad" in shownTexts(activity.window.decorView) }
        val item = activity.window.decorView.allViews.single { it is TextView && it.text == "Privacidad" && it.isShown }
        // The click goes to the nearest clickable view, walking up from the label. first throws if
        // no ancestor is clickable.
        generateSequence(item) { it.parent as? View }.first { it.isClickable }.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GdprSettingsActivity2::class.java.name, started.component!!.className)

        // Each call launches a new settings screen, waits until it shows this uid, and returns its
        // checkbox.
        val thirdParty = { launch(GdprSettingsActivity2::class.java, started)
            .also { screen -> waitUntil { screen.findViewById<TextView>(com.alrofen.gdpr.R.id.w).text.toString() == uid } }
            .findViewById<CheckBox>(com.alrofen.gdpr.R.id.u) }
        // After the direct acceptance the box starts checked, and the click clears it.
        thirdParty().apply { assertTrue(isChecked) }.performClick()
        // The cleared box must reach Firestore as tpc false.
        waitUntil { FirebaseFirestore.getInstance().collection("gdprCollection").document(uid).get().result.data!!["tpc"] == false }
        // A newly launched screen reads the stored false back.
        assertFalse(thirdParty().isChecked)
    }
}
