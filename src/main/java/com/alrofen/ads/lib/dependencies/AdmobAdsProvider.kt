/*
 * Sets up the Google Mobile Ads SDK when the object is built and acts as the app's ad provider.
 * Banner and app-open calls are forwarded to implementations fetched from Koin through the
 * companion object. Setup runs in a main-thread coroutine that reads the configuration. Only when
 * ads are enabled does it register test devices, initialize the SDK and, once the SDK reports
 * back, preload banner and app-open ads.
 */
package com.alrofen.ads.lib.dependencies

import android.app.Application
import android.os.SystemClock
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import configuration.AdsConfigurationProvider
import domain.AdsProvider
import domain.AppOpenAdsProvider
import domain.BannerAdsProvider
import domain.InterstitialAdsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.coroutines.CoroutineContext

class AdmobAdsProvider(
    private val application: Application,
    private val adsConfigurationProvider: AdsConfigurationProvider,
    ): AdsProvider,
       InterstitialAdsProvider,
       BannerAdsProvider by get<BannerAdsProvider>(),
       AppOpenAdsProvider by get<AppOpenAdsProvider>(),
       CoroutineScope {

    /**
     * A SupervisorJob, so one failing child coroutine does not cancel the scope or its other
     * children.
     */
    private val job = SupervisorJob()

    /**
     * Every coroutine launched from this scope runs on the main thread under job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    init {
        launch {
            val start = SystemClock.currentThreadTimeMillis()
            Logger.log("Loading AdsProvider2")

            val config = adsConfigurationProvider.getAdsConfiguration()
            // When ads are off, the SDK is neither configured nor initialized, so onSdkInitialized
            // and both preloads never run.
            if (config.showAds()) {
                // Devices that receive test ads
                MobileAds.setRequestConfiguration(
                    RequestConfiguration.Builder()
                        .setTestDeviceIds(listOf(
                            "072727D084BBBC88EA37914E236945C1",
                            "B94258A439FF2026E59F89E119B908FF",
                            "7CF3807657BE529C039BE315A58DACD2",
                            "A9903D885040AF2C8939371376A10B9B",
                            "5953E869C6AA8E10B46D6E1C4A83C57D",
                            "B3EEABB8EE11C2BE770B684D95219ECB"
                        ))
                        .build()
                )
                // The preloads live in this completion callback, so they start only after SDK
                // initialization finishes.
                MobileAds.initialize(application.applicationContext) { status ->
                    onSdkInitialized(start, this@AdmobAdsProvider, status)
                }
            }
        }
    }

    /**
     * Logs the elapsed time since start, then triggers both preloads through the providers
     * delegated from Koin.
     */
    private fun onSdkInitialized(
        start: Long,
        adsProvider: AdmobAdsProvider,
        status: InitializationStatus
    ) {
        val end = SystemClock.currentThreadTimeMillis()
        Logger.log("AdsProvider Ready in ${end - start} ms")

        // Preload the banner ad once the SDK is initialized
        adsProvider.preloadBannerAd()

        // Preload the app open ad once the SDK is initialized
        adsProvider.preloadAppOpenAd()
    }


    /**
     * Gives the delegation clauses in the class header access to Koin's get.
     */
    companion object: KoinComponent
}
