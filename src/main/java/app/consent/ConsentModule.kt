/*
 * Registers the consent definitions in Koin: one remote GDPR provider under a name, and the
 * settings view model, use case and presenter that get it by that name. The terms and privacy URLs
 * are read from Koin properties when each factory runs, so the map from toConsentParams must be
 * loaded first.
 */
package app.consent

import app.auth.FirebaseUidProvider
import app.startup.GdprProvider
import auth.UidProvider
import consent.GdprUseCase
import gdpr.ConsentPresenter
import gdpr.ConsentProvider
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import gdpr.GdprSettingsViewModel

/**
 * The GDPR consent kept on the server and its settings screen; the terms and privacy URLs come
 * from the Koin properties that toConsentParams writes.
 */
object ConsentModule {
    private const val TERMS_URL = "consent.termsUrl"
    private const val PRIVACY_URL = "consent.privacyUrl"

    fun toConsentParams(termsUrl: String, privacyUrl: String): Map<String, String> =
        mapOf(TERMS_URL to termsUrl, PRIVACY_URL to privacyUrl)

    fun getModule(): Module = module {
        // A single, so the settings view model and the use case share one provider. It is only
        // found when asked for with this qualifier.
        single<ConsentProvider>(named("GDPR_REMOTE_PROVIDER")) { GdprProvider(get(), get()) }
        factory {
            GdprSettingsViewModel(
                get(named("GDPR_REMOTE_PROVIDER")),
                get(),
                getProperty(TERMS_URL),
                getProperty(PRIVACY_URL)
            )
        }
        factory<UidProvider> { FirebaseUidProvider() }
        factory { GdprUseCase(get(), get(named("GDPR_REMOTE_PROVIDER"))) }
        factory { (view: ConsentPresenter.ConsentView) ->
            ConsentPresenter(view, get(), get(), getProperty(TERMS_URL), getProperty(PRIVACY_URL))
        }
    }
}
