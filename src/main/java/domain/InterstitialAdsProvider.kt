package domain

/**
 * Interstitial ads; the app calls no interstitial operation.
 */
interface InterstitialAdsProvider
