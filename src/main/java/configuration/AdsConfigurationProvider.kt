package configuration

import models.AdsConfiguration

/**
 * Decides, each time it is asked, whether ads are shown and whether they may be personalised.
 */
interface AdsConfigurationProvider {
    suspend fun getAdsConfiguration(): AdsConfiguration
}
