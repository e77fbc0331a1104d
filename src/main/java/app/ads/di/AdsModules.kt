package app.ads.di

import android.content.Context
import a5.AdsLocalDataStorage
import a5.AdsProvider
import a5.AppOpenAdsProvider
import a5.BannerAdsProvider
import com.alrofen.ads.lib.dependencies.AdmobAdsProvider
import com.alrofen.ads.lib.dependencies.AdmobAppOpenAdUnitsConfig
import com.alrofen.ads.lib.dependencies.AdmobAppOpenAdsProvider
import com.alrofen.ads.lib.dependencies.AdmobBannerAdUnitsConfig
import com.alrofen.ads.lib.dependencies.AdmobBannerAdsProvider
import com.alrofen.ads.lib.dependencies.AdShownTimeStore
import fc.androidApplication
import fc.androidContext
import tc.Module
import z4.BannerAdsViewModel
import zc.module

private val module: Module = module {
    // Built when the container starts rather than on first lookup.
    single<AdsProvider>(createdAtStart = true) { AdmobAdsProvider(androidApplication(), get()) }

    single<AdsLocalDataStorage> { AdShownTimeStore(androidContext()) }

    // Without createdAtStart, this provider and the banner provider are built on first lookup, so
    // a missing ad unit string fails only then.
    single<AppOpenAdsProvider> {
        AdmobAppOpenAdsProvider(
            androidApplication(),
            get(),
            get(),
            get(),
            getAdsUnitConfig(androidApplication())
        )
    }

    single<BannerAdsProvider> {
        AdmobBannerAdsProvider(
            application = androidApplication(),
            adsConfiguration = get(),
            bannerAdUnitsConfig = getAdmobConfig(androidApplication()),
        )
    }
    // factory builds a new view model on every lookup, unlike the singles above.
    factory<BannerAdsViewModel> { BannerAdsViewModel(get()) }
}

val ResAdsModule: Module
    get() = module


/**
 * Each call reads the resources again; nothing is cached between calls.
 */
fun getAdsUnitConfig(context: Context): AdmobAppOpenAdUnitsConfig = context.readAdUnitConfig()

fun getAdmobConfig(context: Context): AdmobBannerAdUnitsConfig = context.readAdmobConfig()

/**
 * getIdentifier returns 0 for a missing name, and getString(0) throws Resources.NotFoundException,
 * so every string named here must exist in the app package.
 */
private fun Context.readAdUnitConfig(): AdmobAppOpenAdUnitsConfig {
    val testAdUnit =
        resources.getString(resources.getIdentifier("ad_unit_open_app_test", "string", packageName))
    val adUnit =
        resources.getString(resources.getIdentifier("ad_unit_open_app", "string", packageName))
    return AdmobAppOpenAdUnitsConfig(testAdUnit, adUnit)
}

private fun Context.readAdmobConfig(): AdmobBannerAdUnitsConfig {
    val appId = resources.getString(resources.getIdentifier("ad_admob_app_id", "string", packageName))
    val testAdUnit =
        resources.getString(resources.getIdentifier("ad_admob_test_ad_unit", "string", packageName))

    val firstBanner = resources.getString(
        resources.getIdentifier("ad_unit_first_banner", "string", packageName)
    )
    val floor400 =
        resources.getString(resources.getIdentifier("ad_unit_floor_4_00", "string", packageName))
    val floor300 =
        resources.getString(resources.getIdentifier("ad_unit_floor_3_00", "string", packageName))
    val floor200 =
        resources.getString(resources.getIdentifier("ad_unit_floor_2_00", "string", packageName))
    val floor150 =
        resources.getString(resources.getIdentifier("ad_unit_floor_1_50", "string", packageName))
    val floor100 =
        resources.getString(resources.getIdentifier("ad_unit_floor_1_00", "string", packageName))
    val floor070 =
        resources.getString(resources.getIdentifier("ad_unit_floor_0_70", "string", packageName))
    val floor050 =
        resources.getString(resources.getIdentifier("ad_unit_floor_0_50", "string", packageName))
    val floor035 =
        resources.getString(resources.getIdentifier("ad_unit_floor_0_35", "string", packageName))
    val floor020 =
        resources.getString(resources.getIdentifier("ad_unit_floor_0_20", "string", packageName))
    val floor010 =
        resources.getString(resources.getIdentifier("ad_unit_floor_0_10", "string", packageName))
    val floor008 =
        resources.getString(resources.getIdentifier("ad_unit_floor_0_08", "string", packageName))
    val floor006 =
        resources.getString(resources.getIdentifier("ad_unit_floor_0_06", "string", packageName))
    val floor004 =
        resources.getString(resources.getIdentifier("ad_unit_floor_0_04", "string", packageName))
    val floor000 =
        resources.getString(resources.getIdentifier("ad_unit_floor_0_00", "string", packageName))

    // Named arguments stop the seventeen String arguments from being swapped by position; each
    // floor property takes the resource with the matching name.
    return AdmobBannerAdUnitsConfig(
        appId = appId,
        testAdUnit = testAdUnit,
        firstBannerAdUnit = firstBanner,
        floor400 = floor400,
        floor300 = floor300,
        floor200 = floor200,
        floor150 = floor150,
        floor100 = floor100,
        floor070 = floor070,
        floor050 = floor050,
        floor035 = floor035,
        floor020 = floor020,
        floor010 = floor010,
        floor008 = floor008,
        floor006 = floor006,
        floor004 = floor004,
        floor000 = floor000
    )
}
