/*
 * Shows one anchored adaptive banner inside the ad container of the resumed SimpleAdsActivity,
 * filled through a cascade of ad unit requests ordered by descending floor. initBannerAdsProvider
 * fetches the configuration and registers this object for process and activity lifecycle events
 * only when ads are shown. The first eligible resume sets the banner width and starts the cascade:
 * an initial banner is attached at once while floor requests run from index 0 downward until one
 * loads, and each loaded view replaces the previous one. A periodic tick restarts an idle cascade,
 * and backgrounding stops the tick and clears the running flag. Coroutines launched here run on
 * Dispatchers.Main.
 */
package com.alrofen.ads.lib.dependencies

import provider.BannerAdsProvider
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import model.AdsConfiguration
import repository.AdsConfigurationProvider
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import l7.i_2
import n7.a_2
import o7.b_2
import ui.SimpleAdsActivity
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class AdmobBannerAdsProviderOld(
    private val application: Application,
    private val configSource: AdsConfigurationProvider,
    private val adUnitProvider: AdmobBannerAdUnitsConfig
) : BannerAdsProvider, Application.ActivityLifecycleCallbacks, LifecycleObserver, CoroutineScope {

    /**
     * cascadeFloors and adUnitProvider.floorAdUnits share the same index, so floorAdUnits needs at
     * least 14 entries, one per floor, or a request at a higher index goes out of bounds.
     */
    companion object {

        // Floor values tried in order during the cascade, from highest to lowest
        private val cascadeFloors : List<Double> =
            listOf(4.00, 3.00, 2.00, 1.5, 1.00, .70, .50, .35, 0.2, 0.1, 0.08, 0.06, 0.04, 0.0)

    }


    /**
     * Handle returned by the periodic subscription; replaced on each startTimerTick and set to
     * null when the app goes to the background.
     */
    private var tickTimer: b_2? = null
    /**
     * True while a floor request chain is in flight, which stops the tick from starting another;
     * cleared on a load success, on failure at the last floor, and on backgrounding.
     */
    private var isCascadeRunning: Boolean = false
    /**
     * The ads activity that receives the banner; null until an eligible resume, after its
     * destruction, or when a resumed activity is not an ads activity.
     */
    private var currentActivity: SimpleAdsActivity? = null
    /**
     * Width given to the adaptive size of every AdView built here; it is set from the first ads
     * activity's bannerWidth.
     */
    private var adWidth: Int = 0
    /**
     * The banner to display; this object destroys it when a newer floor banner loads.
     */
    private var currentAdView: AdView? = null
    /**
     * Assigned only inside launched coroutines; reading it earlier would throw, and the cascade
     * and tick only start after the resume coroutine has assigned it.
     */
    private lateinit var savedAdsConfiguration: AdsConfiguration
    /**
     * Set once and never cleared, so initCascade runs at most once per instance and foregrounding
     * only restarts the tick after it.
     */
    private var cascadeStarted: Boolean = false

    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    // ----------------------------------------------------------------------------------------

    private fun initCascade(adsConfig : AdsConfiguration) {
        Logger.bd("BannerAds", "initCascadeAdView")
        // The flag is raised before any request so a tick cannot start a second chain, and the
        // initial banner is attached before floor 0 is requested so the container is filled while
        // the chain runs.
        isCascadeRunning = true
        loadInitialBanner(adsConfig)
        cascadeStarted = true
        loadAdViewForFloor(0, adsConfig)
        startTimerTick()
    }

    // ----------------------------------------------------------------------------------------

    // Every 20 seconds, restarts the cascade when it is idle and ads are still enabled
    private fun startTimerTick() {
        Logger.bd("BannerAds", "initTimerTick")
        tickTimer?.a()
        tickTimer = i_2.q(20_000L, TimeUnit.MILLISECONDS)
            .i()
            .g(a_2.a())
            .m {
                Logger.bd("BannerAds", "TICK")
                // A restart needs an idle cascade and a tracked ads activity; it begins again at
                // index 0 (floor 4.00) with the latest saved configuration.
                if (!isCascadeRunning && currentActivity != null) {
                    if (savedAdsConfiguration.showAds()) {
                        isCascadeRunning = true
                        loadAdViewForFloor(0, savedAdsConfiguration)
                        return@m
                    }
                }
                // Reached only when no restart happened; if ads have been turned off, the banner
                // is also taken out of the tracked container.
                if (!savedAdsConfiguration.showAds()) {
                    Logger.bd("BannerAds", "Disposing timerTick")
                    tickTimer?.a()
                    currentActivity?.adContainer?.removeAllViews()
                } else {
                    Logger.bd("BannerAds", "Not necessary to start cascade")
                }
            }
    }

    // ----------------------------------------------------------------------------------------

    @Suppress("UNREACHABLE_CODE")
    private fun updateCurrentActivity() {
        currentActivity?.let { activity ->
            Logger.bd("BannerAds", "updateCurrentActivity ${activity.localClassName}")
            // An activity whose bannerWidth differs from adWidth keeps its container untouched:
            // with adWidth 360 and bannerWidth 400 nothing is added, and a finishing activity is
            // skipped the same way.
            if (activity.bannerWidth != adWidth || activity.isFinishing) {
                return
            }
            activity.adContainer.removeAllViews()
            // A view can have only one parent, so the banner is detached from its previous
            // container before being added here.
            currentAdView?.run {
                if (parent != null) {
                    (parent as ViewGroup).removeView(this)
                }
                activity.adContainer.addView(this)
            }
        }
    }

    // ----------------------------------------------------------------------------------------

    private class CascadeAdListener(
        private val onFailure: (Int, LoadAdError) -> Unit,
        private val floorIndex: Int,
        private val onSuccess: (Int) -> Unit
    ) : AdListener() {
        /**
         * The listener reports the floor index its own request used, so the callbacks know where
         * the chain stands.
         */
        override fun onAdFailedToLoad(error:LoadAdError) {
            onFailure.invoke(floorIndex, error)
        }

        override fun onAdLoaded() {
            onSuccess.invoke(floorIndex)
        }
    }

    private fun createAdListener(
        floorIndex: Int,
        onFailure: (Int, LoadAdError) -> Unit,
        onSuccess: (Int) -> Unit,
    ): AdListener {
        return CascadeAdListener(
            onFailure = onFailure,
            floorIndex = floorIndex,
            onSuccess = onSuccess
        )
    }

    private fun buildAdRequest(adsConfig: AdsConfiguration): AdRequest {
        // With personalization off, the AdMob adapter extras npa=1 and rdp=1 ask for
        // non-personalized ads with restricted data processing.
        return if (!adsConfig.isPersonalized()) {
            val extras = Bundle().apply {
                putString("npa", "1")
                putString("rdp", "1")
            }
            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        } else {
            AdRequest.Builder().build()
        }
    }

    private fun loadAdViewForFloor(
        floorIndex: Int,
        adsConfig: AdsConfiguration,
    ) {
        Logger.bd("BannerAds", "getAdViewForFloorIndex $floorIndex ${cascadeFloors[floorIndex]}}")

        val adView = AdView(application).apply {
            // Each floor request builds a fresh AdView sized from adWidth at request time.
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(application, adWidth)
            adUnitId = adUnitProvider.floorAdUnits[floorIndex]
            // On success the new view becomes currentAdView and is moved into the tracked
            // activity; the chain stops there and waits for the next tick.
            adListener = createAdListener(
                floorIndex = floorIndex,
                onFailure = { currentIndex, error ->
                    val floorValue = cascadeFloors[currentIndex]
                    Logger.bd("BannerAds", "Cascade failure for floor $floorValue - ${error.code} - ${error.message}")
                    destroy()
                    if (currentIndex != cascadeFloors.lastIndex) {
                        // Each failure destroys its own view and moves one floor down, e.g.
                        // failure at index 2 (2.00) requests index 3 (1.5).
                        loadAdViewForFloor(currentIndex + 1, adsConfig)
                    } else {
                        // Failure at index 13 (0.0) ends the chain without a banner change; the
                        // next tick may start it again from index 0.
                        isCascadeRunning = false
                    }
                },
                onSuccess = { currentIndex ->
                    val floorValue = cascadeFloors[currentIndex]
                    Logger.bd("BannerAds", "Cascade success for floor $floorValue")
                    isCascadeRunning = false
                    // The banner it replaces is destroyed.
                    currentAdView?.destroy()
                    currentAdView = this
                    updateCurrentActivity()
                }
            )
        }
        adView.loadAd(buildAdRequest(adsConfig))
    }

    private fun loadInitialBanner(adsConfig: AdsConfiguration) {
        Logger.bd("BannerAds", "getInitialBanner")
        val adView = AdView(application).apply {
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(application, adWidth)
            // Uses its own ad unit with no floor; the last index is passed only so the listener
            // has one, and both callbacks only log, so a failure here never advances the chain.
            adUnitId = adUnitProvider.adUnitFirstBanner
            adListener = createAdListener(
                floorIndex = cascadeFloors.lastIndex,
                onFailure = InitialBannerErrorLogger::logError,
                onSuccess = InitialBannerSuccessLogger::logSuccess,
            )
        }
        adView.loadAd(buildAdRequest(adsConfig))
        Logger.bd("BannerAds", "onAd requesting initial ad with floor 0.00")
        // The view becomes currentAdView and is attached before it has loaded; a later floor
        // success destroys and replaces it.
        currentAdView = adView
        updateCurrentActivity()
    }

    private object InitialBannerErrorLogger {
        fun logError(floorIndex: Int, error: LoadAdError) {
            Logger.bd("BannerAds", "Initial Banner error - ${error.code} - ${error.message}")
        }
    }

    private object InitialBannerSuccessLogger {
        fun logSuccess(floorIndex: Int) {
            Logger.bd("BannerAds", "Initial Banner success")
        }
    }


    override fun initBannerAdsProvider() {
        Logger.bd("BannerAds", "initBannerAdsProvider")
        // If ads are off at startup no observers are registered, so none of the lifecycle handlers
        // below ever run for this instance.
        launch {
            savedAdsConfiguration = configSource.fetchAdsConfiguration()
            Logger.bd("BannerAds", "Obtained first adsConfiguration: $savedAdsConfiguration")

            if (savedAdsConfiguration.showAds()) {
                Logger.bd("BannerAds", "Show Ads TRUE")
                ProcessLifecycleOwner.get().lifecycle.addObserver(this@AdmobBannerAdsProviderOld)
                application.registerActivityLifecycleCallbacks(this@AdmobBannerAdsProviderOld)
            } else {
                Logger.bd("BannerAds", "Show Ads False")
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // The configuration is refetched on every resume, so a change to showAds takes effect on
        // the next resumed activity.
        launch {
            savedAdsConfiguration = configSource.fetchAdsConfiguration()
            Logger.bd("BannerAds", "Updated savedAdsConfiguration $savedAdsConfiguration")

            // First eligible resume: tracks the activity, takes its bannerWidth as adWidth and
            // starts the cascade, which cascadeStarted keeps from happening twice.
            if (currentActivity == null && !cascadeStarted && activity is SimpleAdsActivity) {
                if (savedAdsConfiguration.showAds()) {
                    Logger.bd("BannerAds", "First onActivityStarted Ads Activity ${activity.localClassName}")
                    currentActivity = activity
                    setAdWidth(activity.bannerWidth)
                    initCascade(savedAdsConfiguration)
                    return@launch
                }
            }
            // Later ads activities with ads on take over the existing banner through
            // updateCurrentActivity rather than starting a new request.
            if (activity is SimpleAdsActivity) {
                if (savedAdsConfiguration.showAds()) {
                    Logger.bd("BannerAds", "New Activity ${activity.localClassName}")
                    currentActivity = activity
                    updateCurrentActivity()
                    return@launch
                }
            }
            if (activity is SimpleAdsActivity) {
                // With ads off, an ads activity's container is emptied so no stale banner stays
                // visible.
                if (!savedAdsConfiguration.showAds()) {
                    Logger.bd("BannerAds", "Removing Ads from New Activity ${activity.localClassName}")
                    activity.adContainer.removeAllViews()
                } else {
                    Logger.bd("BannerAds", "Not a SimpleAdsActivity")
                    currentActivity = null
                }
                return@launch
            } else {
                Logger.bd("BannerAds", "Not a SimpleAdsActivity")
                currentActivity = null
            }
        }
    }

    /**
     * The banner leaves a paused activity's container; it is put back when an ads activity resumes
     * and passes the width check.
     */
    override fun onActivityPaused(activity: Activity) {
        if (activity is SimpleAdsActivity) {
            activity.adContainer.removeAllViews()
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // A destroyed activity is not kept; the next ads activity is tracked when it resumes.
        if (currentActivity === activity) currentActivity = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        Logger.bd("BannerAds", "onAppBackgrounded")
        tickTimer?.a()
        tickTimer = null
        // Clearing the flag lets the first tick after returning to the foreground start a new
        // chain.
        isCascadeRunning = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        Logger.bd("BannerAds", "onAppForegrounded")
        // Before the first cascade, foregrounding does nothing; initCascade starts the tick
        // itself.
        if (cascadeStarted) {
            startTimerTick()
        }
    }

    fun getAdWidth(): Int = adWidth

    /**
     * Only AdViews built after this call use the new width, and updateCurrentActivity compares
     * each activity's bannerWidth against it.
     */
    override fun setAdWidth(width: Int) {
         adWidth = width
    }
}
