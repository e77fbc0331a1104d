/*
 * Builds the AdsConfiguration from three inputs: a build flag, the user's ad-free purchase status
 * and, for signed-in users, their third-party consent. getAdsConfiguration starts shouldShowAds
 * concurrently on the IO dispatcher and waits up to two seconds for sign-in. It then either
 * returns with consent forced to false, or fetches consent by uid in parallel before awaiting both
 * results.
 */
package app.dependencies

import services.Authenticator
import flags.AppFlags
import configuration.AdsConfigurationProvider
import gdpr.ConsentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.Logger
import models.AdsConfiguration
import app.link.state.PurchasesProvider
import app.result.Success

class DefaultAdsConfigurationProvider(private val authenticator: Authenticator, private val gdprProvider: ConsentProvider, private val purchasesProvider: PurchasesProvider) : AdsConfigurationProvider {

    override suspend fun getAdsConfiguration(): AdsConfiguration {
        return withContext(Dispatchers.IO) {
            // The check starts before the sign-in wait, so the purchase lookup overlaps the
            // two-second delay.
            val shouldShowAdsDeferred = async {
                shouldShowAds()
            }

            // Give the sign-in a moment to complete before deciding
            if(!authenticator.isSignedIn()) {
                delay(2000)
            }

            // The user is still signed out after the delay, so there is no uid to look up, and
            // third-party consent is set to false without asking the consent provider.
            if(!authenticator.isSignedIn()) {
                val adsConfiguration = AdsConfiguration(
                    showAds = shouldShowAdsDeferred.await(),
                    showTestAdds = AppFlags.SHOW_TEST_ADS,
                    thirdPartyConsent = false
                )
                return@withContext adsConfiguration
            }

            // This is reached only when signed in, so getUid is called after sign-in has been
            // confirmed.
            val consentInfoDeferred = async() {gdprProvider.getConsentInfo(authenticator.getUid())}

            val adsConfiguration = AdsConfiguration(
                showAds = shouldShowAdsDeferred.await(),
                showTestAdds = AppFlags.SHOW_TEST_ADS,
                thirdPartyConsent = consentInfoDeferred.await().thirdPartyConsent
            )
            return@withContext adsConfiguration
        }
    }
    private suspend fun shouldShowAds(): Boolean {
        return withContext(Dispatchers.IO) {
            // The purchase lookup starts before the flag check. When ADS_ENABLED is false its
            // result is never awaited, but as a child of this withContext it still completes
            // before the block returns.
            val isAdsFreeUserResultDeferred = async() {purchasesProvider.isAdsFreeUser()}

            if(!AppFlags.ADS_ENABLED) {
                Logger.log("shoudShowAds false: Ads are not enabled")
                return@withContext false
            }
            
            val isAdsFreeUserResult = isAdsFreeUserResultDeferred.await()
            // Any other result, including a failure or a Success holding false, leaves ads on.
            if(isAdsFreeUserResult is Success && isAdsFreeUserResult.value) {
                return@withContext false
            }

            return@withContext true
        }
    }
}
