/*
 * Drives the consent flow. start shows the presentation step, and the start click shows the
 * app-permission step. Accepting that step saves app consent and then shows the third-party step;
 * accepting the third-party step saves both consents and finishes. Each subscription goes into
 * viewCache, and every error handler is empty, so a failed save leaves the user on the current
 * step with no message.
 */
package com.alrofen.gdprlib.mvp.presenter

import analytics.EventTracker
import com.alrofen.gdpr.mvp.domain.GdprEvents
import com.alrofen.gdprlib.mvp.domain.FlavorConfigKt
import com.alrofen.gdprlib.mvp.domain.GdprStep
import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import consent.GdprUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The three-step consent flow: presentation, app consent (after the text is confirmed read),
 * third-party consent; the consents are kept by the consent provider under the user's uid.
 */
class GdprFlowPresenter(private val view: GdprFlowView) : BasePresenter(view), KoinComponent {

    interface GdprFlowView : BasePresenter.BaseView {
        fun showStep(gdprStep: GdprStep)
        fun finishFlow()
        fun showCheckBoxWarning()
        fun openSettings()
        fun openUrl(url: String)
    }

    private val consent: GdprUseCase by inject()
    /**
     * Follows the read-confirmation checkbox and starts as false, so accepting before ticking the
     * box only logs the event and shows the warning.
     */
    private var textRead = false

    fun start() {
        EventTracker.logEvent(GdprEvents.GDPR_SHOW_NOTICE)
        view.showStep(GdprStep.Gdpr1Presentation())
    }

    fun onStartFlowClicked() = view.showStep(GdprStep.Gdpr2AppPermission())

    fun onTextReadConfirmed() {
        textRead = true
    }

    fun onTextReadUnconfirmed() {
        textRead = false
    }

    fun onAcceptAppPermissionClicked() {
        if (!textRead) {
            EventTracker.logEvent(GdprEvents.GDPR_SHOW_CONFIRM_READ)
            view.showCheckBoxWarning()
            return
        }
        viewCache.add(consent.setAppConsent(true)
            .subscribe({ view.showStep(GdprStep.Gdpr3ThirdPartyPermission()) }, {}))
    }

    fun onAcceptThirdPartyPermissionClicked() {
        EventTracker.logEvent(GdprEvents.GDPR_DIRECT_ACEPTATION)
        // Writes both consents in one update even though app consent was saved at the previous
        // step.
        viewCache.add(consent.updateConsent(thirdPartyConsent = true, appConsent = true)
            .subscribe({ view.finishFlow() }, {}))
    }

    fun onAdminConfigFromAppConsentClicked() = openSettings()

    fun onAdminConfigFromThirdPartyConsentClicked() = openSettings()

    private fun openSettings() {
        EventTracker.logEvent(GdprEvents.GDPR_ADMIN)
        view.openSettings()
    }

    fun onPrivacyPolicyClicked() {
        EventTracker.logEvent(GdprEvents.GDPR_SHOW_PRIVACY)
        view.openUrl(FlavorConfigKt.URL_PRIVACY_POLICY)
    }
}
