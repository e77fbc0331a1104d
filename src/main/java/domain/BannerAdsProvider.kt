package domain

import com.google.android.gms.ads.AdView
import kotlinx.coroutines.flow.StateFlow

/**
 * Banner ads: the banner to show (null for none), loaded at the given width in dp.
 */
interface BannerAdsProvider {
    /**
     * Set the width in dp before preloadBannerAd so the banner loads at that size.
     */
    var adWidth: Int
    val banners: StateFlow<AdView?>
    fun preloadBannerAd()
}
