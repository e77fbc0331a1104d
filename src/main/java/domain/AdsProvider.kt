package domain

/**
 * The app's ads in one provider: interstitial, banner and app-open ads.
 */
interface AdsProvider : InterstitialAdsProvider, BannerAdsProvider, AppOpenAdsProvider
