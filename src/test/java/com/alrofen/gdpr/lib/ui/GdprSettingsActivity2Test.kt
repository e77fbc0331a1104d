/*
 * Tests account deletion from GdprSettingsActivity2 against the app's remote consent provider and
 * Firestore. Before each test the app starts, signs in anonymously and stores a direct acceptance
 * of the GDPR notice for that uid, so the settings screen can open. settingsShown waits until the
 * screen displays the uid, and stored reads that uid's document in a given collection.
 */
package com.alrofen.gdpr.lib.ui

import testing.stopApp
import android.app.ActivityManager
import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alrofen.gdpr.R
import com.google.firebase.firestore.FirebaseFirestore
import gdpr.ConsentProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import services.Authenticator
import testing.launch
import testing.startApp
import testing.stopApp
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class GdprSettingsActivity2Test {
    private lateinit var koin: Koin
    private lateinit var uid: String
    private val firestore = FirebaseFirestore.getInstance()

    @Before
    fun consentGiven() = runBlocking {
        koin = startApp()
        koin.get<Authenticator>().anonymousSignIn()
        uid = koin.get<Authenticator>().getUid()
        koin.get<ConsentProvider>(named("GDPR_REMOTE_PROVIDER")).saveGdprNoticeDirectAcceptation(uid)
    }

    @After
    fun tearDown() {
        stopApp()
    }

    private fun settingsShown() = launch(GdprSettingsActivity2::class.java).also {
        waitUntil { it.findViewById<TextView>(R.id.w).text.toString() == uid }
    }

    /**
     * getData is null when the document does not exist, so the !! below fails if no deletion
     * marker was written.
     */
    private fun stored(collection: String) = firestore.collection(collection).document(uid).get().result.data

    @Test
    fun deletingTheAccountLeavesTheMarkerAndSignsOut() {
        settingsShown().findViewById<CheckBox>(R.id.d).performClick()
        // The warning, then the deletion's confirmation.
        repeat(2) {
            // Each pass waits for the newest dialog, since the confirmation only appears after the
            // warning's positive button is handled.
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        }
        val activityManager = RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The assertions below run only once the shadow ActivityManager records that app data was
        // cleared.
        waitUntil { shadowOf(activityManager).isApplicationUserDataCleared }
        assertTrue(stored("gdprDeletedUserCollection")!!.containsKey("d"))
        assertFalse(koin.get<Authenticator>().isSignedIn())
    }
}
