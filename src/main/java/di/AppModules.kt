package di

import android.content.Context
import services.Authenticator
import services.Compatibility
import permissions.PermissionsProvider
import time.TimeProvider
import configuration.AdsConfigurationProvider
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.android.ext.koin.androidContext
import app.dependencies.AndroidShareLinkProvider
import app.dependencies.AppInitializer
import com.cyrivo.mareas.espana.app.dependencies.DataRepository2
import app.dependencies.DefaultAdsConfigurationProvider
import app.dependencies.IntentNavigator
import app.dependencies.LocationInitializer
import app.dependencies.LocationManagerProvider
import app.dependencies.RealTimeFavorites
import app.dependencies.SunAndMoonCalculator
import app.dependencies.TidesPreferences
import app.dependencies.WeatherRepository
import updater.UpdateProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.link.state.PurchasesProvider
import gdpr.ConsentProvider
import data.BeachDataRepository
import services.IntentLauncher
import services.LocationProvider
import services.LocationService
import data.UserDefaults
import data.RealTimeDataBase
import services.SdkInitializer
import repository.ShareLinkProvider
import services.SunAndMoonDataProvider
import services.WeatherProvider
import org.koin.core.module.Module
import app.beach.presenter.BeachEmergencyPresenter
import app.beach.presenter.BeachSelectionPresenter
import app.beach.presenter.GeoAmbientPresenter
import app.beach.presenter.SunAndMoonPresenter
import app.beach.presenter.WeatherPresenter
import org.koin.core.qualifier.named
import app.community.AdminViewModel
import app.community.BeachPortViewModel
import app.community.ExploreViewModel
import app.community.FavoritesViewModel
import app.community.MainViewModel
import org.koin.dsl.module

/**
 * Koin module for coroutine scope, Firestore, location, preferences, weather, sun/moon, link,
 * presenter and view model dependencies.
 */
val module: Module = module {
    // Shared application coroutine scope, created at start.
    single<CoroutineScope>(createdAtStart = true) { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    // Firestore client instance, created at start.
    single<FirebaseFirestore>(createdAtStart = true) { FirebaseFirestore.getInstance() }

    // Location provider.
    single<LocationProvider> { LocationManagerProvider(androidContext()) }

    // Preferences.
    single<UserDefaults> { TidesPreferences(androidContext()) }

    // Beach data repository.
    single<BeachDataRepository> { DataRepository2(androidContext(), get<TimeProvider>()) }

    // Realtime database.
    single<RealTimeDataBase> { RealTimeFavorites(get<CoroutineScope>(), get<BeachDataRepository>()) }

    // App startup initialization.
    factory<SdkInitializer> { AppInitializer(androidContext()) }

    // Beach sharing helper.
    factory<ShareLinkProvider> { AndroidShareLinkProvider(androidContext()) }

    // External intent launcher. Requires a Context at injection time.
    factory<IntentLauncher> { (context: Context) -> IntentNavigator(context) }

    // Sun and moon calculator.
    factory<SunAndMoonDataProvider> { SunAndMoonCalculator() }

    // Weather data repository.
    single<WeatherProvider> { WeatherRepository() }

    // Ad configuration built from the authenticator, the GDPR consent provider and purchases.
    single<AdsConfigurationProvider> {
        // The consent provider is looked up by the exact qualifier "GDPR_REMOTE_PROVIDER"; Koin
        // matches it by string, so a different spelling at the declaring site fails resolution
        // when this single is first created. Being a single, the ads configuration keeps the
        // Authenticator, consent and purchases instances it got at that first creation.
        DefaultAdsConfigurationProvider(
            get<Authenticator>(),
            get<ConsentProvider>(named("GDPR_REMOTE_PROVIDER")),
            get<PurchasesProvider>()
        )
    }

    // Location service.
    single<LocationService> { LocationInitializer(androidContext()) }

    // Presenter for geo and ambient information.
    factory<GeoAmbientPresenter> { (view: GeoAmbientPresenter.GeoAmbientView, navigator: IntentLauncher) ->
        GeoAmbientPresenter(view, navigator, get<BeachDataRepository>())
    }

    // Sun and moon times.
    factory<SunAndMoonPresenter> { (view: SunAndMoonPresenter.SunAndMoonView) ->
        SunAndMoonPresenter(view, get<SunAndMoonDataProvider>())
    }

    // Presenter for weather.
    factory<WeatherPresenter> { (view: WeatherPresenter.WeatherView) -> WeatherPresenter(view) }

    // Presenter for beach selection picker.
    factory<BeachSelectionPresenter> { (view: BeachSelectionPresenter.BeachSelectionView) -> BeachSelectionPresenter(view) }

    // Presenter for beach emergency conditions.
    factory<BeachEmergencyPresenter> { (view: BeachEmergencyPresenter.BeachEmergencyView, navigator: IntentLauncher) ->
        BeachEmergencyPresenter(view, navigator)
    }

    // Main screen + navigation.
    factory<MainViewModel> {
        // Uses the same consent qualifier as the ads configuration, so renaming it means changing
        // both places. As a factory, each injection builds a new MainViewModel, but
        // RealTimeDataBase and BeachDataRepository are singles, so every view model sees the same
        // favorites and beach data.
        MainViewModel(
            get<Authenticator>(),
            get<Compatibility>(),
            get<ConsentProvider>(named("GDPR_REMOTE_PROVIDER")),
            get<UpdateProvider>(),
            get<RealTimeDataBase>(),
            get<BeachDataRepository>()
        )
    }

    // Admin panel beach management.
    factory<AdminViewModel> { AdminViewModel(get<Authenticator>()) }

    // Beach exploration screen.
    factory<ExploreViewModel> {
        // RealTimeDataBase was built on the application-wide CoroutineScope, so its work outlives
        // this view model.
        ExploreViewModel(
            get<BeachDataRepository>(),
            get<RealTimeDataBase>(),
            get<PermissionsProvider>(),
            get<UserDefaults>()
        )
    }

    // Beach detail screen.
    factory<BeachPortViewModel> {
        // ShareLinkProvider and SunAndMoonDataProvider are factories, so each BeachPortViewModel
        // gets its own instances. WeatherProvider and RealTimeDataBase are singles shared with the
        // other screens.
        BeachPortViewModel(
            get<BeachDataRepository>(),
            get<SunAndMoonDataProvider>(),
            get<TimeProvider>(),
            get<WeatherProvider>(),
            get<RealTimeDataBase>(),
            get<ShareLinkProvider>()
        )
    }

    // Favorites and saved beaches screen.
    factory<FavoritesViewModel> { FavoritesViewModel(get<RealTimeDataBase>()) }
}
