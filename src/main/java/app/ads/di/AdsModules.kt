/*
 * Builds the Koin module that wires the ad layer: one shared ads provider created as soon as Koin
 * starts, a shared local store and the app-open and banner providers, created on first request,
 * and a new AdViewModel for each request. The app-open and banner providers take their ad unit IDs
 * from app string resources looked up by name when the provider is built. Other code reaches the
 * module only through ResAdsModule.
 */
package app.ads.di

import android.content.Context
import domain.AdsLocalDataStorage
import domain.AdsProvider
import domain.AppOpenAdsProvider
import domain.BannerAdsProvider
import com.alrofen.ads.lib.dependencies.AdmobAdsProvider
import com.alrofen.ads.lib.dependencies.AdmobAppOpenAdUnitsConfig
import com.alrofen.ads.lib.dependencies.AdmobAppOpenAdsProvider
import com.alrofen.ads.lib.dependencies.AdmobBannerAdUnitsConfig
import com.alrofen.ads.lib.dependencies.AdmobBannerAdsProvider
import com.alrofen.ads.lib.dependencies.AdShownTimeStore
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import viewmodel.AdViewModel
import org.koin.dsl.module

private val module: Module = module {
    // createdAtStart makes Koin build this provider during startup instead of on first injection,
    // so any failure in its constructor surfaces at launch.
    single<AdsProvider>(createdAtStart = true) { AdmobAdsProvider(androidApplication(), get()) }

    // Bound to the AdsLocalDataStorage interface, so every consumer that asks for that type gets
    // this one store instance.
    single<AdsLocalDataStorage> { AdShownTimeStore(androidContext()) }

    single<AppOpenAdsProvider> {
        // Each get() is resolved by the constructor parameter's declared type from the bindings in
        // this module or any other loaded module; the unit config is read from resources once,
        // when this singleton is first created.
        AdmobAppOpenAdsProvider(
            androidApplication(),
            get(),
            get(),
            get(),
            getAdsUnitConfig(androidApplication())
        )
    }

    // Named arguments tie each dependency to its parameter, so reordering the constructor's
    // parameters does not silently swap values here.
    single<BannerAdsProvider> {
        AdmobBannerAdsProvider(
            application = androidApplication(),
            adsConfigurationProvider = get(),
            admobBannerAdUnitsConfig = getAdmobConfig(androidApplication()),
        )
    }
    // factory gives each injection site a fresh AdViewModel, while the provider it receives is
    // still the shared singleton.
    factory<AdViewModel> { AdViewModel(get()) }
}

/**
 * Returns the same private module instance on every access.
 */
val ResAdsModule: Module
    get() = module


/**
 * Reads resources on every call; nothing here caches the result.
 */
fun getAdsUnitConfig(context: Context): AdmobAppOpenAdUnitsConfig = context.readAdUnitConfig()

fun getAdmobConfig(context: Context): AdmobBannerAdUnitsConfig = context.readAdmobConfig()

/**
 * getIdentifier returns 0 when no string resource has the given name, and getString(0) then throws
 * Resources.NotFoundException, so both names must be defined for the app's package.
 */
private fun Context.readAdUnitConfig(): AdmobAppOpenAdUnitsConfig {
    val testAdUnit =
        resources.getString(resources.getIdentifier("ad_unit_open_app_test", "string", packageName))
    val adUnit =
        resources.getString(resources.getIdentifier("ad_unit_open_app", "string", packageName))
    return AdmobAppOpenAdUnitsConfig(testAdUnit, adUnit)
}

/**
 * Resolves 17 string resources by name: the app ID, the test unit, the first-banner unit and 14
 * floor units; a missing name throws here, as above.
 */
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

    return AdmobBannerAdUnitsConfig(
        admobAppId = appId,
        testAdUnit = testAdUnit,
        adUnitFirstBanner = firstBanner,
        adUnitFloor_4_00 = floor400,
        adUnitFloor_3_00 = floor300,
        adUnitFloor_2_00 = floor200,
        adUnitFloor_1_50 = floor150,
        adUnitFloor_1_00 = floor100,
        adUnitFloor_0_70 = floor070,
        adUnitFloor_0_50 = floor050,
        adUnitFloor_0_35 = floor035,
        adUnitFloor_0_20 = floor020,
        adUnitFloor_0_10 = floor010,
        adUnitFloor_0_08 = floor008,
        adUnitFloor_0_06 = floor006,
        adUnitFloor_0_04 = floor004,
        adUnitFloor_0_00 = floor000
    )
}
