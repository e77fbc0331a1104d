/*
 * Tests GdprSettingsActivity with consents stored through the remote consent provider.
 * settingsShown signs in, waits for the save callback and only then launches the screen, so the
 * screen loads the stored values. stored reads the ac and tpc fields of the uid's gdprCollection
 * document as a two-item list, and the tests poll it until each click reaches Firestore.
 */
package com.alrofen.gdpr.lib.ui

import android.widget.CheckBox
import android.widget.TextView
import com.alrofen.gdpr.R
import com.google.firebase.firestore.FirebaseFirestore
import gdpr.ConsentProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import services.Authenticator
import kotlinx.coroutines.runBlocking
import testing.launch
import testing.startApp
import testing.stopApp
import testing.waitUntil

/** The older consent settings screen, on its presenter and the app's consent provider. */
@RunWith(RobolectricTestRunner::class)
class GdprSettingsActivityTest {
    /**
     * Set by settingsShown, so stored can only be called after it has run.
     */
    private lateinit var uid: String

    @After
    fun tearDown() = stopApp()

    private fun stored() = FirebaseFirestore.getInstance().collection("gdprCollection").document(uid).get().result.data!!
        .let { listOf(it["ac"], it["tpc"]) }

    /** Opens the screen once the user has stored [app] and [thirdParty] consent, and waits for them to show. */
    private fun settingsShown(app: Boolean, thirdParty: Boolean): GdprSettingsActivity {
        val koin = startApp()
        uid = runBlocking { koin.get<Authenticator>().run { anonymousSignIn(); getUid() } }
        var saved = false
        // saved flips in the subscribe callback, which keeps the launch after the write.
        koin.get<ConsentProvider>(named("GDPR_REMOTE_PROVIDER")).saveConsent(uid, app, thirdParty).subscribe { saved = true }
        waitUntil { saved }
        return launch(GdprSettingsActivity::class.java).also {
            waitUntil { it.findViewById<CheckBox>(R.id.u).isChecked == thirdParty }
        }
    }

    @Test
    fun showsTheStoredConsentsAndGrantingAppConsentStoresBoth() {
        val screen = settingsShown(app = false, thirdParty = true)
        assertEquals(uid, screen.findViewById<TextView>(R.id.w).text.toString())
        assertEquals(false, screen.findViewById<CheckBox>(R.id.d).isChecked)
        // With third-party consent already stored, granting app consent stores both as true.
        screen.findViewById<CheckBox>(R.id.d).performClick()
        waitUntil { stored() == listOf(true, true) }
    }

    @Test
    fun withdrawingThirdPartyConsentClearsBothAndGrantingAppConsentGrantsBoth() {
        val screen = settingsShown(app = true, thirdParty = true)
        // Withdrawing third-party consent clears app consent too, both in Firestore and on the
        // screen.
        screen.findViewById<CheckBox>(R.id.u).performClick()
        waitUntil { stored() == listOf(false, false) }
        assertEquals(false, screen.findViewById<CheckBox>(R.id.d).isChecked)
        // Granting app consent again restores third-party consent as well.
        screen.findViewById<CheckBox>(R.id.d).performClick()
        waitUntil { stored() == listOf(true, true) }
        assertEquals(true, screen.findViewById<CheckBox>(R.id.u).isChecked)
    }
}
