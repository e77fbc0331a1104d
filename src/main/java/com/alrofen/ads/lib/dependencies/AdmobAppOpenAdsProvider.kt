/*
 * Loads AdMob app-open ads and shows one when the app process comes to the foreground.
 * preloadAppOpenAd registers activity lifecycle callbacks and a process lifecycle observer, then
 * starts the first fetch. The activity callbacks track the activity to show over, and each process
 * ON_START runs showAdIfAvailable. A fetch reads the ads configuration inside a main-dispatcher
 * coroutine and keeps at most one ad, guarded by appOpenAd and isLoading. An ad is shown only when
 * none is showing, the held ad is under 4 hours old, more than 3 hours have passed since the
 * stored last show, and an activity is known; otherwise a fetch is attempted instead.
 */
package com.alrofen.ads.lib.dependencies

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import domain.AdsLocalDataStorage
import domain.AppOpenAdsProvider
import models.AdsConfiguration
import time.TimeProvider
import configuration.AdsConfigurationProvider
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AdmobAppOpenAdsProvider(
    private val application: Application,
    private val adsConfigurationProvider: AdsConfigurationProvider,
    private val timeProvider: TimeProvider,
    private val adsLocalDataStorageProvider: AdsLocalDataStorage,
    private val admobAppOpenAdUnitsConfig: AdmobAppOpenAdUnitsConfig,
) : AppOpenAdsProvider, Application.ActivityLifecycleCallbacks, LifecycleObserver,
    CoroutineScope {

    companion object {
        private const val LOG_TAG = "OpenAppAds"
        /**
         * 1000 * 60 * 60 * 3 = 10,800,000 ms, the minimum gap between two shown ads, which
         * hasPeriodBetweenAdsReached checks against the stored last show time.
         */
        private const val AD_SHOW_THRESHOLD_PERIOD_MILLIS: Long = 1000 * 60 * 60 * 3 // 3 hours
    }

    /**
     * Parent job of every coroutine started by fetchAppOpenAd; with Dispatchers.Main those
     * coroutines update the flags below on the main thread.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Set on each activity start or resume and cleared on any activity destroy; showAdIfAvailable
     * needs it non-null.
     */
    private var activity: Activity? = null
    private var isShowingAd = false

    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    /**
     * Epoch millis of the last successful load; isAdAvailable compares it with the 4-hour limit.
     */
    private var loadTimeMillis: Long = 0L

    /**
     * True from the start of a request until a load callback runs or the config disables ads, so
     * overlapping calls cannot start a second load.
     */
    private var isLoading: Boolean = false

    private fun fetchAppOpenAd() {
        if (appOpenAd == null && !isLoading) {
            Logger.log(LOG_TAG, "fetchAppOpenAd - Starting Request")
            // Set before launching so a second call made before the coroutine runs sees a request
            // in flight.
            isLoading = true

            launch {
                // check for ads configuration
                val config = adsConfigurationProvider.getAdsConfiguration()

                if(!config.showAds()) {
                    Logger.log(LOG_TAG, "Not fetching due to showAds = false")
                    // No request is made, so a later fetch may try again.
                    isLoading = false
                    return@launch
                }

                // Personalization is taken from the same configuration read, so the request
                // matches the current consent setting.
                val request = buildAdRequest(config)
                loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param appOpenAd the loaded app open ad.
                     */
                    override fun onAdLoaded(appOpenAd: AppOpenAd) {
                        // Only reached after a fetch that began with appOpenAd null, so no held ad
                        // is replaced.
                        this@AdmobAppOpenAdsProvider.appOpenAd = appOpenAd
                        loadTimeMillis = timeProvider.instant().toEpochMilli()
                        isLoading = false

                        Logger.log(LOG_TAG, "onAppOpenAdLoaded")
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param error the error.
                     */
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        Logger.log(LOG_TAG, "onAppOpenAdFailedToLoad Error: ${error.message}")

                        isLoading = false
                    }
                }
                // The loaded ad arrives through loadCallback, which sets appOpenAd and
                // loadTimeMillis or just clears isLoading on failure.
                AppOpenAd.load(
                    application.applicationContext,
                    admobAppOpenAdUnitsConfig.adUnitOpenApp,
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback
                )
            }
        } else if (appOpenAd != null){
            Logger.log(LOG_TAG, "fetchAppOpenAd - Already Loaded")
        } else {
            Logger.log(LOG_TAG, "fetchAppOpenAd - Request in progress")
        }
    }

    /**
     * For non-personalized configs the AdMob adapter extras carry npa and rdp set to "1";
     * personalized configs get a plain request.
     */
    private fun buildAdRequest(adsConfig: AdsConfiguration): AdRequest = if (!adsConfig.isPersonalized()) {
        val extras = Bundle()
        extras.putString("npa", "1")
        extras.putString("rdp", "1")
        AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
    } else {
        AdRequest.Builder().build()
    }

    /** Check if enough time passed since last ad shown  */
    private fun hasPeriodBetweenAdsReached(): Boolean {
        val now = timeProvider.instant().toEpochMilli()
        val dateDifference: Long = now - adsLocalDataStorageProvider.getLastTimeShown()

        // Strictly greater: a gap of exactly 10,800,000 ms is false, while a show at 1,000,000 and
        // now 11,800,001 gives 10,800,001 and true.
        val hasPeriodBetweenAdsReached = dateDifference > AD_SHOW_THRESHOLD_PERIOD_MILLIS

        Logger.log(LOG_TAG, "hasPeriodBetweenAdsReached: 3, $dateDifference ms, $hasPeriodBetweenAdsReached")

        return hasPeriodBetweenAdsReached
    }

    /** Check if ad was loaded less than the given number of hours ago.  */
    private fun wasLoadTimeLessThanGivenHoursAgo(numHours: Long, time: Long, now: Long): Boolean {
        val dateDifference: Long = now - time
        val numMilliSecondsPerHour: Long = 3600000
        // For numHours 4 the limit is 14,400,000 ms; an ad loaded 14,399,999 ms ago passes and one
        // loaded exactly 14,400,000 ms ago does not.
        val wasLoadTimeLessThanGivenHourAgo = dateDifference < numMilliSecondsPerHour * numHours

        Logger.log(
            LOG_TAG,
            "wasLoadTimeLessThanGivenHoursAgo $numHours, Ad Age is: $dateDifference ms, $wasLoadTimeLessThanGivenHourAgo"

        )

        return wasLoadTimeLessThanGivenHourAgo
    }

    override fun preloadAppOpenAd() {
        Logger.log(LOG_TAG, "initOpenAppAdsProvider")
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Fetching right away lets an ad be ready by the first foreground event.
        fetchAppOpenAd()
    }

    /** ActivityLifecycleCallback methods. */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {
        Logger.log(LOG_TAG, "onActivityDestroyed: ${activity.localClassName}")
        // Any destroyed activity clears the reference, so showing waits for the next start or
        // resume.
        this.activity = null
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        Logger.log(LOG_TAG, "onActivityResumed: ${activity.localClassName}")
        this.activity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        Logger.log(LOG_TAG, "onActivityStarted: ${activity.localClassName}")
        this.activity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    /** LifecycleObserver method for onAppForegrounded.  */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        Logger.log(LOG_TAG, "onAppForeground")
        showAdIfAvailable()
    }

    /** Check if ad exists and can be shown; drops an ad loaded 4 or more hours ago.  */
    fun isAdAvailable(): Boolean {
        val now = timeProvider.instant().toEpochMilli()
        if (appOpenAd != null && wasLoadTimeLessThanGivenHoursAgo(4, loadTimeMillis, now)) {
            return true
        }
        // Dropping a stale ad here lets the next fetchAppOpenAd pass its null check and load a
        // fresh one.
        appOpenAd = null
        return false
    }

    fun showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and a cooldown period between showing ads

        val localActivity = activity

        // The checks short-circuit left to right, so isAdAvailable runs (and may drop a stale ad)
        // even while the cooldown has not passed.
        if (!isShowingAd && isAdAvailable() && hasPeriodBetweenAdsReached() && localActivity != null) {
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        // Clearing both lets the fetch below start a new load and the next
                        // foreground event show it.
                        isShowingAd = false

                        Logger.log(LOG_TAG, "onAdDismissedFullScreenContent")

                        fetchAppOpenAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        Logger.log(LOG_TAG, "onAdFailedToShowFullScreenContent: ${error.message}")
                        // The ad that failed is dropped and another is fetched.
                        appOpenAd = null
                        fetchAppOpenAd()
                    }

                    override fun onAdShowedFullScreenContent() {
                        // The show time is saved only once the ad is actually displayed, so a
                        // failed show does not start the 3-hour cooldown.
                        isShowingAd = true

                        adsLocalDataStorageProvider.saveLastTimeShown(timeProvider.instant().toEpochMilli())

                        Logger.log(LOG_TAG, "onAdShowedFullScreenContent")
                    }
                }

            appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            appOpenAd?.show(localActivity)

        } else {
            // If an ad is already held, for example during the cooldown, this fetch only logs and
            // keeps that ad.
            fetchAppOpenAd()
        }

    }

}
