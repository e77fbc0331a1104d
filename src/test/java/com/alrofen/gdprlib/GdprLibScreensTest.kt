/*
 * Tests the settings and flow screens of the gdprlib package, started from an intent naming them.
 * Before each test the app starts and signs in anonymously, and uid keeps that user. The settings
 * test stores consents first and waits until they show. The flow test follows the three cards by
 * their visibility, checks the warning for an unconfirmed acceptance, and reads both consents back
 * through observeConsent.
 */
package com.alrofen.gdprlib

import testing.stopApp
import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.alrofen.gdprlib.lib.ui.GdprFlowActivity
import com.alrofen.gdprlib.lib.ui.GdprSettingsActivity
import gdpr.ConsentProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import services.Authenticator
import testing.launch
import testing.startApp
import testing.waitUntil

/** The consent screens of com.alrofen.gdprlib, opened by an intent naming them, on the app's consent provider. */
@RunWith(RobolectricTestRunner::class)
class GdprLibScreensTest {
    /**
     * A getter, so each access resolves from the global Koin container that startApp set up for
     * the current test.
     */
    private val consent get() = GlobalContext.get().get<ConsentProvider>(named("GDPR_REMOTE_PROVIDER"))
    private lateinit var uid: String

    @Before
    fun start() {
        startApp()
        uid = runBlocking {
            GlobalContext.get().get<Authenticator>().run { anonymousSignIn(); getUid() }
        }
    }

    @After
    fun tearDown() = stopApp()

    @Test
    fun settingsShowTheUidAndStoredConsentsAndSaveAChange() {
        var saved = false
        consent.saveConsent(uid, true, false).subscribe { saved = true }
        waitUntil { saved }
        val screen = launch(GdprSettingsActivity::class.java)
        val appBox = screen.findViewById<CheckBox>(R.id.appConsentCb)
        val thirdBox = screen.findViewById<CheckBox>(R.id.thirdPartyConsentCb)
        // The stored app consent is true, so a checked box shows the screen has loaded it.
        waitUntil { appBox.isChecked }
        assertEquals(uid, screen.findViewById<TextView>(R.id.uidTv).text.toString())
        assertEquals(listOf(true, false), listOf(appBox.isChecked, thirdBox.isChecked))

        thirdBox.performClick()
        // Polls the stored third-party consent until the click's write lands.
        waitUntil { runBlocking { consent.fetchThirdPartyConsent(uid) } }
        assertTrue(runBlocking { consent.fetchThirdPartyConsent(uid) })
    }

    @Test
    fun flowWalksTheStepsAndKeepsBothConsents() {
        val screen = launch(GdprFlowActivity::class.java)
        // Maps the three card ids to their visibility, so for example [true, false, false] means
        // only the presentation card shows.
        fun shown() = listOf(R.id.gdpr_flow_1_presentation_cv, R.id.gdpr_flow_2_app_permission_cv, R.id.gdpr_flow_3_app_third_party_permission_cv)
            .map { screen.findViewById<View>(it).visibility == View.VISIBLE }
        assertEquals(listOf(true, false, false), shown())
        screen.findViewById<View>(R.id.startFlowBt).performClick()
        assertEquals(listOf(false, true, false), shown())

        // Accepting before the text is confirmed read only warns.
        screen.findViewById<View>(R.id.acceptAppPermissionBt).performClick()
        // Runs the pending main-thread work so the toast is posted before it is read.
        ShadowLooper.idleMainLooper()
        assertEquals(screen.getString(R.string.gdpr_please_check_box_first), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(false, true, false), shown())

        screen.findViewById<View>(R.id.textReadConfirmationCb).performClick()
        screen.findViewById<View>(R.id.acceptAppPermissionBt).performClick()
        // The move to the third card is awaited rather than expected at once.
        waitUntil { shown()[2] }
        assertEquals(listOf(false, false, true), shown())

        screen.findViewById<View>(R.id.acceptThirdPartyPermissionBt).performClick()
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        var stored: List<Boolean>? = null
        // stored is set from the first emission; waitUntil holds the assertion until then.
        consent.observeConsent(uid).subscribe { it -> stored = listOf(it.appConsent, it.thirdPartyConsent) }
        waitUntil { stored != null }
        assertEquals(listOf(true, true), stored)
    }
}
