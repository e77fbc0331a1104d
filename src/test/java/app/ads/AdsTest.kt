/*
 * Exercises the app's ad behaviour under Robolectric. Each test signs a user in, starts the app
 * through startApp, sets their third-party consent and, if asked, an ads-free entitlement. It then
 * reads the ad units MobileAds records as requested, or the banner AdViewModel gives. Fills are
 * chosen per test through MobileAds.filledAdUnits, and tearDown stops the app and clears both
 * lists so no test sees another's requests.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.app.ui.activities.MainActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Purchases
import configuration.AdsConfigurationProvider
import domain.AdsLocalDataStorage
import gdpr.ConsentProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.launch
import testing.runFor
import testing.startApp
import testing.stopApp
import testing.waitUntil
import viewmodel.AdViewModel
import java.time.Duration
import java.util.Date

/**
 * The ads as the app starts them (its provider starts Koin with ResAdsModule and the app's
 * DefaultAdsConfigurationProvider), over the AdMob stand-in; the signed-in user's consent and
 * purchases decide what is asked for.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Fourteen ad unit ids read from resources named ad_unit_floor_..., in the order a banner
     * cascade is expected to ask them.
     */
    private val floors = listOf("4_00", "3_00", "2_00", "1_50", "1_00", "0_70", "0_50", "0_35", "0_20",
        "0_10", "0_08", "0_06", "0_04", "0_00").map { unit("ad_unit_floor_$it") }
    private lateinit var uid: String

    /**
     * Looks a string resource up by name at runtime. A missing name gives id 0, and getString then
     * throws, failing the test.
     */
    private fun unit(name: String) = app.getString(app.resources.getIdentifier(name, "string", app.packageName))

    /** A signed-in user with [thirdPartyConsent] given in the GDPR notice, and an ads-free subscription or not. */
    private fun startAds(thirdPartyConsent: Boolean = true, adsFree: Boolean = false) {
        FirebaseAuth.getInstance().signInAnonymously()
        // The uid is read right after sign-in, so currentUser must already be set; the !! fails
        // the test otherwise.
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        val koin = startApp()
        // The consent provider is found by its qualifier name, and runBlocking waits for the
        // suspend setter to finish.
        runBlocking { koin.get<ConsentProvider>(named("GDPR_REMOTE_PROVIDER")).setThirdPartyConsent(uid, thirdPartyConsent) }
        if (adsFree) buyAdsFree()
    }

    /**
     * The expiry is null here. The ads-free test passes Date(0) in the same place to make the
     * subscription lapse.
     */
    private fun buyAdsFree() =
        Purchases.sharedInstance.setTestEntitlement(uid, EntitlementInfo("ads_free_user", "tides_annual", null))

    /**
     * first() takes the banner the provider holds now, or null, from the running Koin.
     */
    private fun banner(): AdView? = runBlocking { GlobalContext.get().get<AdViewModel>().adViewFlow().first() }

    /**
     * Keeps request order and leaves out app-open requests, so only the banner cascade is
     * compared.
     */
    private fun bannerUnits() = MobileAds.requests.map { it.first }.filter { it != unit("ad_unit_open_app") }

    @After
    fun tearDown() {
        stopApp()
        MobileAds.filledAdUnits.clear()
        MobileAds.requests.clear()
    }

    @Test
    fun bannerCascadeAsksTheFloorsInOrderAndStopsAtTheFirstFill() {
        // Only floors[2] fills, so the cascade asks the first banner unit, floors[0], floors[1]
        // and floors[2], then stops.
        MobileAds.filledAdUnits += floors[2]
        startAds()

        // The main screen shows the banner in its container.
        val container = launch(MainActivity::class.java).findViewById<FrameLayout>(R.id.ad_view_banner)
        waitUntil { container.childCount == 1 }
        // (A slow run may see the next tick's cascade start again from the top.)
        assertEquals(listOf(unit("ad_unit_first_banner")) + floors.take(3), bannerUnits().take(4))
        // floors[3] would only be asked if floors[2] had not filled.
        assertFalse(floors[3] in bannerUnits())
        // The view placed in the container carries the unit that filled.
        assertEquals(floors[2], (container.getChildAt(0) as AdView).adUnitId)
        // Third-party consent given: personalised requests.
        assertNull(MobileAds.requests.last().second.getNetworkExtrasBundle(AdMobAdapter::class.java))
    }

    @Test
    fun aCascadeThatFillsNothingStartsAgainFromTheTopOnTheNextTick() {
        startAds()
        // With nothing filled, one cascade makes fifteen requests: the first banner unit and then
        // all fourteen floors. It ends with no banner.
        waitUntil { bannerUnits() == listOf(unit("ad_unit_first_banner")) + floors }
        assertNull(banner())

        MobileAds.requests.clear()
        // Moves the main looper 20 seconds ahead. The test relies on this to reach the next tick,
        // whose cascade asks exactly the floors, without the first banner unit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        waitUntil { bannerUnits() == floors }
    }

    @Test
    fun anAdsFreeUserIsAskedNoAd() {
        // Every floor would fill, so an empty request list can only come from the ads-free check,
        // not from a lack of ads.
        MobileAds.filledAdUnits += floors
        startAds(adsFree = true)

        waitUntil { runBlocking { !GlobalContext.get().get<AdsConfigurationProvider>().getAdsConfiguration().showAds() } }
        // After showAds turns false, two more seconds give any stray request time to appear.
        runFor(2_000)
        assertTrue(MobileAds.requests.isEmpty())
        assertNull(banner())
    }

    @Test
    fun theBannerIsRemovedAtTheTickAfterTheUserBuysAdsFree() {
        MobileAds.filledAdUnits += floors[0]
        startAds()
        waitUntil { banner()?.adUnitId == floors[0] }

        buyAdsFree()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        // Buying ads-free mid-session leads to a null banner only after the next tick.
        waitUntil { banner() == null }

        // Back in the app while ads-free, no app-open ad is asked for; once the subscription has lapsed, one is.
        MobileAds.requests.clear()
        foreground()
        runFor(1_000)
        assertTrue(MobileAds.requests.isEmpty())
        // Date(0) puts the entitlement's expiry in the past.
        Purchases.sharedInstance.setTestEntitlement(uid, EntitlementInfo("ads_free_user", "tides_annual", Date(0)))
        // foreground runs inside the poll, so each check gets a fresh return to the app until an
        // app-open request shows up.
        waitUntil { foreground(); MobileAds.requests.any { it.first == unit("ad_unit_open_app") } }
    }

    @Test
    fun withoutThirdPartyConsentEveryRequestIsNonPersonalised() {
        startAds(thirdPartyConsent = false)

        // Waits for both the app-open request and the last floor, so at least one full cascade is
        // recorded before the extras are checked.
        waitUntil { MobileAds.requests.map { it.first }.containsAll(listOf(unit("ad_unit_open_app"), floors.last())) }
        MobileAds.requests.forEach {
            // A request without AdMobAdapter extras gives null here and fails the test.
            assertEquals("1", it.second.getNetworkExtrasBundle(AdMobAdapter::class.java)?.getString("npa"))
        }
    }

    @Test
    fun anAppOpenAdIsNotShownAgainWithinThreeHours() {
        MobileAds.filledAdUnits += unit("ad_unit_open_app")
        startAds()
        waitUntil { MobileAds.requests.any { it.first == unit("ad_unit_open_app") } }
        launch(Activity::class.java)
        val lastShown = GlobalContext.get().get<AdsLocalDataStorage>()

        // lastShown turns positive only once an app-open ad has been shown.
        waitUntil { foreground(); lastShown.getLastTimeShown() > 0 }
        val first = lastShown.getLastTimeShown()

        // Within three hours of the last show, coming back shows none.
        lastShown.saveLastTimeShown(first - Duration.ofHours(3).toMillis() + 60_000)
        // With first = T, the saved time is T − 10,740,000 ms, one minute short of three hours.
        // Coming back must leave it unchanged.
        foreground()
        assertEquals(first - Duration.ofHours(3).toMillis() + 60_000, lastShown.getLastTimeShown())

        // T − 10,800,001 ms is just over three hours, so the next return shows an ad, which writes
        // a time at or after T.
        lastShown.saveLastTimeShown(first - Duration.ofHours(3).toMillis() - 1)
        waitUntil { foreground(); lastShown.getLastTimeShown() >= first }
    }

    /** The device's part: the app's process goes to the background and comes back. */
    private fun foreground() {
        // The process lifecycle is cast so its state can be set directly. Going to CREATED and
        // then STARTED acts as leaving the app and coming back.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.CREATED
        process.currentState = Lifecycle.State.STARTED
        // Runs the main-thread work that the return queued.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
