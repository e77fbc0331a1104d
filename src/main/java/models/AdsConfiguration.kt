package models

/**
 * Ads are shown only when showAds; they are personalised only under third-party consent.
 */
data class AdsConfiguration(
    private val showAds: Boolean,
    private val showTestAdds: Boolean,
    private val thirdPartyConsent: Boolean,
) {
    fun showAds(): Boolean = showAds

    /**
     * Independent of showAds: this is true under third-party consent even when ads are off.
     */
    fun isPersonalized(): Boolean = thirdPartyConsent
}
