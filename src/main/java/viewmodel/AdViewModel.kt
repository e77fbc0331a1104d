package viewmodel

import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.AdView
import domain.BannerAdsProvider
import kotlinx.coroutines.flow.Flow

/**
 * The banner for an ads screen: the provider's current banner, loaded at the screen's width.
 */
class AdViewModel(private val bannerAdsProvider: BannerAdsProvider) : ViewModel() {

    /**
     * The provider's own flow. In the ads tests it gives null while no banner is loaded or ads are
     * off.
     */
    fun adViewFlow(): Flow<AdView?> = bannerAdsProvider.banners

    fun setAdWidth(width: Int) {
        // Written straight to the provider, so it applies to every collector of its banners.
        bannerAdsProvider.adWidth = width
    }
}
