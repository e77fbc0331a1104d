package app.ads

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.di.ResAdsModule
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import configuration.AdsConfigurationProvider
import domain.AdsLocalDataStorage
import domain.AdsProvider
import domain.AppOpenAdsProvider
import domain.BannerAdsProvider
import kotlinx.coroutines.flow.first
import testing.stopApp
import kotlinx.coroutines.runBlocking
import models.AdsConfiguration
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import time.TimeProvider
import viewmodel.AdViewModel
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset

/** ResAdsModule's providers over the AdMob stand-in; the configuration and clock are the test's. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()
    private var config = AdsConfiguration(showAds = true, showTestAdds = false, thirdPartyConsent = true)
    private var now = Instant.parse("2024-07-01T10:00:00Z")
    private val floors = listOf("4_00", "3_00", "2_00", "1_50", "1_00", "0_70", "0_50", "0_35", "0_20",
        "0_10", "0_08", "0_06", "0_04", "0_00").map { unit("ad_unit_floor_$it") }

    private fun unit(name: String) = app.getString(app.resources.getIdentifier(name, "string", app.packageName))

    private fun startAds() {
        startKoin {
            androidContext(app)
            modules(ResAdsModule, module {
                single<AdsConfigurationProvider> {
                    object : AdsConfigurationProvider {
                        override suspend fun getAdsConfiguration() = config
                    }
                }
                single<TimeProvider> {
                    object : TimeProvider {
                        override fun zoneId() = ZoneOffset.UTC
                        override fun instant() = now
                        override fun dateTime() = DateTime(now.toEpochMilli())
                    }
                }
            })
        }
        idle()
    }

    private fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    private fun banner(): AdView? = runBlocking { GlobalContext.get().get<AdViewModel>().adViewFlow().first() }

    private fun bannerUnits() = MobileAds.requests.map { it.first }.filter { it != unit("ad_unit_open_app") }

    @After
    fun tearDown() {
        stopApp()
        MobileAds.filledAdUnits.clear()
        MobileAds.requests.clear()
    }

    @Test
    fun bannerCascadeAsksTheFloorsInOrderAndStopsAtTheFirstFill() {
        MobileAds.filledAdUnits += floors[2]
        startAds()

        assertEquals(listOf(unit("ad_unit_first_banner")) + floors.take(3), bannerUnits())
        assertEquals(floors[2], banner()?.adUnitId)
        assertNull(MobileAds.requests.last().second.getNetworkExtrasBundle(AdMobAdapter::class.java))
    }

    @Test
    fun aCascadeThatFillsNothingStartsAgainFromTheTopOnTheNextTick() {
        startAds()
        assertEquals(listOf(unit("ad_unit_first_banner")) + floors, bannerUnits())
        assertNull(banner())

        MobileAds.requests.clear()
        idle(Duration.ofSeconds(20))
        assertEquals(floors, bannerUnits())
    }

    @Test
    fun noAdIsAskedForWhenAdsAreNotToBeShown() {
        config = AdsConfiguration(showAds = false, showTestAdds = false, thirdPartyConsent = true)
        MobileAds.filledAdUnits += floors
        startAds()

        assertTrue(MobileAds.requests.isEmpty())
        assertNull(banner())
    }

    @Test
    fun theBannerIsRemovedAtTheTickAfterAdsAreTurnedOff() {
        MobileAds.filledAdUnits += floors[0]
        startAds()
        assertEquals(floors[0], banner()?.adUnitId)

        config = AdsConfiguration(showAds = false, showTestAdds = false, thirdPartyConsent = true)
        MobileAds.requests.clear()
        idle(Duration.ofSeconds(60))
        assertNull(banner())
        assertTrue(MobileAds.requests.isEmpty())
    }

    @Test
    fun withoutThirdPartyConsentEveryRequestIsNonPersonalised() {
        config = AdsConfiguration(showAds = true, showTestAdds = false, thirdPartyConsent = false)
        startAds()

        assertTrue(MobileAds.requests.map { it.first }.contains(unit("ad_unit_open_app")))
        MobileAds.requests.forEach {
            assertEquals("1", it.second.getNetworkExtrasBundle(AdMobAdapter::class.java)?.getString("npa"))
        }
    }

    @Test
    fun anAppOpenAdIsNotShownAgainWithinTheGap() {
        MobileAds.filledAdUnits += unit("ad_unit_open_app")
        startAds()
        Robolectric.buildActivity(Activity::class.java).setup()
        val lastShown = GlobalContext.get().get<AdsLocalDataStorage>()
        val first = now

        foreground()
        assertEquals(first.toEpochMilli(), lastShown.getLastTimeShown())

        now = first.plus(Duration.ofHours(3))
        foreground()
        assertEquals(first.toEpochMilli(), lastShown.getLastTimeShown())

        now = now.plusMillis(1)
        foreground()
        assertEquals(now.toEpochMilli(), lastShown.getLastTimeShown())
    }

    /** The device's part: the app's process goes to the background and comes back. */
    private fun foreground() {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.CREATED
        process.currentState = Lifecycle.State.STARTED
        idle()
    }
}
