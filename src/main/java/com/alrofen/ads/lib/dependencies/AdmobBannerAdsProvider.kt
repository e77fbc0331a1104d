/*
 * Keeps one adaptive banner AdView available through the banners state flow, refreshing it by
 * price floor. preloadBannerAd reads the configuration and screen width, then loads a first banner
 * from a dedicated unit. Whether or not that load succeeds, it starts a cascade that tries floor
 * units from highest to lowest and stops at the first fill, and it starts a 20-second ticker. On
 * each tick the ticker re-reads the configuration and either starts a new cascade or clears the
 * banner and stops. Every coroutine runs on the Main dispatcher, so the flags and
 * savedAdsConfiguration are only touched on the main thread.
 */
package com.alrofen.ads.lib.dependencies

import domain.BannerAdsProvider
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import models.AdsConfiguration
import configuration.AdsConfigurationProvider
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.result.Failure
import app.result.Result
import app.result.Success

private const val TAG = "BannerAds"

class AdmobBannerAdsProvider constructor(
        private val application: Application,
        private val adsConfigurationProvider: AdsConfigurationProvider,
        private val admobBannerAdUnitsConfig: AdmobBannerAdUnitsConfig
) : BannerAdsProvider, LifecycleObserver, CoroutineScope {
    companion object {
        /**
         * Ordered from highest to lowest floor. Index i pairs with floorAdUnits[i], so that list
         * needs at least 14 entries for the cascade to reach 0.00.
         */
        val floorSteps = listOf(4.00, 3.00, 2.00, 1.50, 1.00, 0.70, 0.50, 0.35, 0.20, 0.10, 0.08, 0.06, 0.04, 0.00)
    }

    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the ticker or other
     * loads.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var initialized = false
    private var initialBannerLoaded = false
    /**
     * Set by startCascade and cleared when a floor fills or the last floor fails; onTick reads it
     * to avoid overlapping cascades.
     */
    private var cascadeRunning = false
    private lateinit var savedAdsConfiguration: AdsConfiguration
    override var adWidth: Int = 0
    /**
     * Incremented on every startTicker call and only used in tick logs.
     */
    private var flowSession = 0
    private var tickerJob: Job? = null

    private val job = SupervisorJob()
    private val bannerState = MutableStateFlow<AdView?>(null)
    override val banners = bannerState.asStateFlow()

    //Requests non-personalized ads unless the configuration allows personalization
    private fun buildAdRequest(): AdRequest {
        // rdp asks for restricted data processing in addition to npa.
        return if (!savedAdsConfiguration.isPersonalized()) {
            val bundle = Bundle()
            bundle.putString("npa", "1")
            bundle.putString("rdp", "1")
            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
                .build()
        } else AdRequest.Builder().build()
    }

    /**
     * Each failure destroys its view and recurses to the next index from inside the coroutine, so
     * requests run one after another. For example, if 4.00 and 3.00 fail and 2.00 fills, three
     * requests are made and the 2.00 view is published.
     */
    private fun loadBannerForFloor(floorIndex: Int) {
        Logger.log(TAG, "getAdViewForFloorIndex $floorIndex ${floorSteps[floorIndex]}}")
        val adView = AdView(application)
        adView.adSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(application, adWidth)
        adView.adUnitId = admobBannerAdUnitsConfig.floorAdUnits[floorIndex]
        launch {
            val request = buildAdRequest()
            val adViewOrError = loadBannerAwait(adView, request)
            if (adViewOrError is Success<AdView>) {
                Logger.log(TAG, "Cascade Success for floor ${floorSteps[floorIndex]}")
                cascadeRunning = false
                // The new AdView replaces the previous one in the state flow, so collectors see
                // every cascade win; the replaced one is destroyed.
                bannerState.value?.destroy()
                bannerState.value = adView
            }
            if (adViewOrError is Failure<LoadAdError>) {
                val error = adViewOrError.value
                Logger.log(
                    TAG,
                    "Cascade failure for floor ${floorSteps[floorIndex]} - ${error.code} - ${error.message}"
                )
                adView.destroy()
                // lastIndex is 13, the 0.00 floor.
                if (floorIndex != floorSteps.lastIndex) {
                    loadBannerForFloor(floorIndex + 1)
                } else {
                    //We failed with every floor
                    cascadeRunning = false
                }
            }
        }
    }

    //Creates the first adview
    private fun loadFirstBanner() {
        Logger.log(TAG, "getFirstBanner called")
        val adView = AdView(application)
        adView.adSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(application, adWidth)
        adView.adUnitId = admobBannerAdUnitsConfig.adUnitFirstBanner
        Logger.log(TAG, "onAd requesting initial ad with floor 0.00")
        // The cascade and ticker start after both success and failure, so a failed first banner is
        // still followed by floor requests.
        launch {
            val request = buildAdRequest()
            val adViewOrError = loadBannerAwait(adView, request)
            if (adViewOrError is Success<AdView>) {
                Logger.log(TAG, "Initial Banner success")
                // This first view stays published until a cascade success destroys and replaces
                // it.
                bannerState.value = adViewOrError.value
            }
            if (adViewOrError is Failure<LoadAdError>) {
                val error = adViewOrError.value
                Logger.log(TAG, "Initial Banner error - ${error.code} - ${error.message}")
            }
            initialBannerLoaded = true
            //After the first banner is loaded we start the cascade
            startCascade()
            //Start the flow for requesting ads every 20 seconds
            startTicker()
        }
    }

    /**
     * Emits 1, 2, 3 and so on, the first one at once and then one every 20 seconds. isActive reads
     * the provider's scope, so cancelling tickerJob ends the loop through the cancellable delay.
     */
    private fun infiniteTickerFlow(): Flow<Int> = flow {
        var i = 0
        while (isActive) {
            i++
            emit(i)
            delay(20000)//20 secs
        }
    }

    private inner class TickCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // onTick launches its own coroutine, so the ticker does not wait for the configuration
            // fetch.
            onTick(value)
        }
    }

    /**
     * Returns the screen width in dp. For example, 1080 px at density 2.75 gives 392.7, which is
     * truncated to 392.
     */
    private fun calculateAdWidth(): Int {
        val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        Logger.log(TAG, "Calculated First AdWidth: $adWidthPixels $adWidth")
        return adWidth
    }

    private suspend fun loadBannerAwait(
        adView: AdView,
        request: AdRequest
    ): Result<AdView, LoadAdError> {
        // Each call installs a fresh listener, and the coroutine stays suspended until the SDK
        // reports a load or a failure.
        return suspendCoroutine { continuation ->
            adView.adListener = AdLoadListener(continuation, adView)
            adView.loadAd(request)
        }
    }

    private fun startCascade() {
        Logger.log(TAG, "initCascade called")
        // Set before the first request, so a tick arriving while it is in flight sees a running
        // cascade.
        cascadeRunning = true
        loadBannerForFloor(0)
    }

    private fun onTick(tick: Int) {
        Logger.log(TAG, "Flow Session $flowSession, Tick $tick")
        launch {
            // Refreshed on every tick, so a change to showAds takes effect within about 20 seconds
            // while the app is in the foreground.
            savedAdsConfiguration = adsConfigurationProvider.getAdsConfiguration()
            if (!cascadeRunning && savedAdsConfiguration.showAds()) {
                startCascade()
            } else {
                if (!savedAdsConfiguration.showAds()) {
                    Logger.log(TAG, "Removing Banners, showAds = false")
                    //Stop the flow as we no longer need to request ads
                    stopTicker()
                    // Collectors see null and can remove the banner from their layout.
                    bannerState.emit(null)
                } else {
                    Logger.log(TAG, "Not necessary to start cascade")
                }
            }
        }
    }

    private fun startTicker() {
        Logger.log(TAG, "startTicker called")
        flowSession++
        tickerJob?.cancel()
        tickerJob = launch {
            infiniteTickerFlow().collect(TickCollector())
        }
    }

    private fun stopTicker() {
        Logger.log(TAG, "stopTicker called")
        // tickerJob keeps its cancelled reference; startTicker replaces it.
        tickerJob?.cancel()
    }

    override fun preloadBannerAd() {
        // Set before the configuration arrives; onAppForegrounded also checks initialBannerLoaded
        // before reading the configuration.
        initialized = true
        Logger.log(TAG, "initBannerAdsProvider")
        launch {
            savedAdsConfiguration = adsConfigurationProvider.getAdsConfiguration()
            adWidth = calculateAdWidth()
            Logger.log(TAG, "Obtained first adsConfiguration: $savedAdsConfiguration")
            if (savedAdsConfiguration.showAds()) {
                // The lifecycle observer is registered only when ads are enabled at startup, so
                // lifecycle events never restart ticking when ads were disabled from the start.
                ProcessLifecycleOwner.get().lifecycle.addObserver(this@AdmobBannerAdsProvider)
                loadFirstBanner()
            } else {
                Logger.log(TAG, "Show ads false")
            }

        }
    }

    /**
     * ON_STOP of the process lifecycle means the whole app went to the background; only the ticker
     * stops, and any cascade in flight runs to completion.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        Logger.log(TAG, "AdmobAdsProvider onAppBackgrounded")
        stopTicker()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        Logger.log(TAG, "AdmobAdsProvider onAppForegrounded, isInitialized: $initialized")
        // Requiring initialBannerLoaded keeps the ticker from starting before loadFirstBanner
        // does, since loadFirstBanner starts the ticker itself once it finishes.
        if (initialized && savedAdsConfiguration.showAds() && initialBannerLoaded) {
            startTicker()
        }
    }
}
