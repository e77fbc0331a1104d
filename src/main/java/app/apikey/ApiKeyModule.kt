/*
 * Registers the Koin definitions for purchases and for the apps that share this app's
 * subscription. The ApiClient single reads its key from the property that toApiKeyParams sets, so
 * that map must be loaded as Koin properties before the client is first resolved.
 */
package app.apikey

import app.api.ApiKeyRepository
import app.api.CompanyAppsRepository
import app.link.state.PurchasesProvider
import app.purchases.viewmodel.PurchasesWithSyncViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import purchases.ApiClient

/**
 * Purchases and the benefit apps, keyed by the API key that toApiKeyParams writes.
 */
object ApiKeyModule {
    private const val API_KEY = "apikey.apiKey"

    fun toApiKeyParams(apiKey: String): Map<String, String> = mapOf(API_KEY to apiKey)

    fun getModule(): Module = module {
        single<PurchasesProvider> { ApiClient(androidContext(), getProperty(API_KEY), get()) }
        single<ApiKeyRepository> { CompanyAppsRepository(androidContext().packageName) }
        factory { PurchasesWithSyncViewModel(get(), get(), get()) }
    }
}
