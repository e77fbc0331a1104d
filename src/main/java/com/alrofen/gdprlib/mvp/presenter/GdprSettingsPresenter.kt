/*
 * Backs the consent settings screen. start shows the uid and sets both switches from the stored
 * consent, and each switch change is saved on its own through the use case. Subscriptions go into
 * viewCache, and every error handler is empty, so a failed load leaves the switches as they were
 * and a failed save is not reported.
 */
package com.alrofen.gdprlib.mvp.presenter

import analytics.EventTracker
import auth.UidProvider
import com.alrofen.gdpr.mvp.domain.GdprEvents
import com.alrofen.gdprlib.mvp.domain.FlavorConfigKt
import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import consent.GdprUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Shows the user's uid and stored consents and writes each change back to the consent provider.
 */
class GdprSettingsPresenter(private val view: GdprSettingsView) : BasePresenter(view), KoinComponent {

    interface GdprSettingsView : BasePresenter.BaseView {
        fun showUid(uid: String)
        fun openTermsUrl(url: String)
        fun openPrivacyUrl(url: String)
        fun updateAppConsent(consented: Boolean)
        fun updateThirdPartyConsent(consented: Boolean)
    }

    private val consent: GdprUseCase by inject()
    private val uidProvider: UidProvider by inject()

    fun start() {
        // The uid is shown before the consent load starts, so it appears even when that load
        // fails.
        view.showUid(uidProvider.getUid())
        viewCache.add(consent.retrieveUserConsentInfo().subscribe({
            view.updateAppConsent(it.appConsent)
            view.updateThirdPartyConsent(it.thirdPartyConsent)
        }, {}))
    }

    fun onAppConsentChanged(consented: Boolean) {
        // Only app consent is written here; third-party consent keeps its stored value.
        viewCache.add(consent.setAppConsent(consented).subscribe({}, {}))
    }

    fun onThirdPartyConsentChanged(consented: Boolean) {
        viewCache.add(consent.setThirdPartyConsent(consented).subscribe({}, {}))
    }

    fun onTermsClicked() {
        EventTracker.logEvent(GdprEvents.GDPR_SHOW_TEMRS)
        view.openTermsUrl(FlavorConfigKt.URL_TERMS_OF_USE)
    }

    fun onPrivacyClicked() {
        EventTracker.logEvent(GdprEvents.GDPR_SHOW_PRIVACY)
        view.openPrivacyUrl(FlavorConfigKt.URL_PRIVACY_POLICY)
    }
}
