/*
 * Tests app start with Koin started the way the manifest's provider starts it. One test resolves
 * each listed definition, the named consent provider, the IntentLauncher built from the
 * application, and the presenters built with proxy views, so a broken definition fails there. The
 * other follows MainViewModel's app state from GdprPending, through a stored notice acceptance and
 * refreshFinalChecks, to Ready.
 */
package com.cyrivo.mareas.espana.app

import testing.stopApp
import app.api.ApiKeyRepository
import app.beach.presenter.BeachEmergencyPresenter
import app.beach.presenter.BeachSelectionPresenter
import app.beach.presenter.GeoAmbientPresenter
import app.beach.presenter.SunAndMoonPresenter
import app.beach.presenter.WeatherPresenter
import app.community.AdminViewModel
import app.community.BeachPortViewModel
import app.community.ExploreViewModel
import app.community.FavoritesViewModel
import app.community.MainViewModel
import app.link.state.PurchasesProvider
import app.purchases.viewmodel.PurchasesWithSyncViewModel
import com.alrofen.transit.shared.mvp.domain.entities.AppState2
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.google.firebase.firestore.FirebaseFirestore
import configuration.AdsConfigurationProvider
import data.BeachDataRepository
import data.RealTimeDataBase
import data.UserDefaults
import gdpr.ConsentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import permissions.PermissionsProvider
import repository.ShareLinkProvider
import services.Authenticator
import services.Compatibility
import services.IntentLauncher
import services.LocationProvider
import services.LocationService
import services.SdkInitializer
import services.SunAndMoonDataProvider
import services.WeatherProvider
import testing.startApp
import testing.waitUntil
import time.TimeProvider
import updater.UpdateProvider
import java.lang.reflect.Proxy
import kotlin.reflect.KClass

/** The start as a device makes it: the provider starts Koin, then the start gate runs. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the container of the current test.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun startProvider() {
        startApp()
    }

    @After
    fun tearDown() = stopApp()

    /** An implementation of an interface whose members answer null. */
    private inline fun <reified T : Any> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun everyDefinitionResolves() {
        // Signs in before resolving, so the definitions created below find a signed-in
        // Authenticator.
        runBlocking { koin.get<Authenticator>().anonymousSignIn() }
        // Each class is resolved as Any by its KClass; the assertion's message is its simple name,
        // so a failure names the type.
        listOf<KClass<*>>(
            CoroutineScope::class, FirebaseFirestore::class, TimeProvider::class, Compatibility::class,
            PermissionsProvider::class, Authenticator::class, UpdateProvider::class, PurchasesProvider::class,
            ApiKeyRepository::class, LocationProvider::class, UserDefaults::class, BeachDataRepository::class,
            RealTimeDataBase::class, SdkInitializer::class, ShareLinkProvider::class, SunAndMoonDataProvider::class,
            WeatherProvider::class, AdsConfigurationProvider::class, LocationService::class,
            MainViewModel::class, AdminViewModel::class, ExploreViewModel::class, BeachPortViewModel::class,
            FavoritesViewModel::class, gdpr.GdprSettingsViewModel::class, PurchasesWithSyncViewModel::class,
        ).forEach { assertNotNull(it.simpleName, koin.get<Any>(it)) }
        assertNotNull(koin.get<ConsentProvider>(named("GDPR_REMOTE_PROVIDER")))
        // The same navigator is passed to the two presenters that take one, after their view.
        val navigator = koin.get<IntentLauncher> { parametersOf(app) }
        // Parameters are given in the order view, navigator; the fake view answers null to every
        // call.
        koin.get<GeoAmbientPresenter> { parametersOf(fake<GeoAmbientPresenter.GeoAmbientView>(), navigator) }
        koin.get<BeachEmergencyPresenter> { parametersOf(fake<BeachEmergencyPresenter.BeachEmergencyView>(), navigator) }
        // These presenters take only their view.
        koin.get<SunAndMoonPresenter> { parametersOf(fake<SunAndMoonPresenter.SunAndMoonView>()) }
        koin.get<WeatherPresenter> { parametersOf(fake<WeatherPresenter.WeatherView>()) }
        koin.get<BeachSelectionPresenter> { parametersOf(fake<BeachSelectionPresenter.BeachSelectionView>()) }
    }

    @Test
    fun startGateWalksToReadyOnTheStandIns() = runBlocking {
        val main = koin.get<MainViewModel>()
        // No acceptance is stored yet for the newly signed-in user, so the gate stops at
        // GdprPending.
        waitUntil { main.appStateFlow.value == AppState2.GdprPending }

        val uid = koin.get<Authenticator>().getUid()
        koin.get<ConsentProvider>(named("GDPR_REMOTE_PROVIDER")).saveGdprNoticeDirectAcceptation(uid)
        // Asks the view model to re-run its checks now that the acceptance is stored; Ready is
        // awaited afterwards.
        main.refreshFinalChecks()
        waitUntil { main.appStateFlow.value == AppState2.Ready }
        // No beach seen yet: Explore first, and beach 502 becomes the last seen one.
        assertEquals(MainViewModel.Tab.ExploreTab, main.selectedTabFlow.value)
        // The cast gives null until a Beach2 is stored as last seen, so the wait ends only once
        // beach 502 is stored.
        waitUntil { (runBlocking { koin.get<RealTimeDataBase>().getLastSeen() } as? Beach2)?.id == 502 }
    }
}
