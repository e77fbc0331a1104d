package domain

/**
 * App-open ads, shown when the app comes to the foreground.
 */
interface AppOpenAdsProvider {
    /**
     * Only loads the ad ahead of time. Nothing here shows it.
     */
    fun preloadAppOpenAd()
}
