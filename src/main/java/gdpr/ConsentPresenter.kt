/*
 * Presents the two consent switches, app consent and third-party consent, and keeps the view and
 * the GDPR use case in step. loadConsentInfo pulls the stored values and pushes them to the view
 * through applyConsentInfo, while the change handlers update the view first and then save the
 * change. The handlers keep one coupling: app consent implies third-party consent. Turning
 * third-party off also turns app off, and turning app on also turns third-party on. The other two
 * changes are saved on their own.
 */
package gdpr

import analytics.EventTracker
import auth.UidProvider
import com.alrofen.gdpr.mvp.domain.ConsentInfo
import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import consent.GdprUseCase

class ConsentPresenter(
    private val view: ConsentView,
    private val uidProvider: UidProvider,
    private val gdprUseCase: GdprUseCase,
    private val urlTermsOfUse: String,
    private val urlPrivacyPolicy: String
) : BasePresenter(view) {

    interface ConsentView : BasePresenter.BaseView {
        fun showUid(uid: String?)
        fun openPrivacyPolicy(url: String)
        fun setThirdPartyConsent(enabled: Boolean)
        fun setAppConsent(enabled: Boolean)
        fun openTermsOfUse(url: String)
    }

    /**
     * Last app consent value received from the use case; it is set only in applyConsentInfo.
     */
    private var appConsent: Boolean = false

    private fun applyConsentInfo(consentInfo: ConsentInfo) {
        this.appConsent = consentInfo.appConsent
        view.setAppConsent(consentInfo.appConsent)
        view.setThirdPartyConsent(consentInfo.thirdPartyConsent)
    }

    fun onThirdPartyConsentChanged(consented: Boolean) {

        if (!consented) {
            // Withdrawing third-party consent clears both consents
            view.setThirdPartyConsent(false)
            view.setAppConsent(false)
            gdprUseCase.updateConsent(
                thirdPartyConsent = false,
                appConsent = false
            ).subscribe()
        } else {
            gdprUseCase.setThirdPartyConsent(consented = consented).subscribe()
        }
    }

    fun showPrivacyPolicy() {
        EventTracker.logEvent("gdrp_show_privacy")
        view.openPrivacyPolicy(urlPrivacyPolicy)
    }

    fun showTermsOfUse() {
        EventTracker.logEvent("gdrp_show_terms")
        view.openTermsOfUse(urlTermsOfUse)
    }

    fun onAppConsentChanged(consented: Boolean) {
        if (consented) {
            // Granting app consent grants both consents
            view.setAppConsent(true)
            view.setThirdPartyConsent(true)
            gdprUseCase.updateConsent(
                thirdPartyConsent = true,
                appConsent = true
            ).subscribe()
        } else {
            // Revoking app consent leaves third-party consent as it is, so only the app flag is
            // saved.
            gdprUseCase.setAppConsent(consented = consented).subscribe()
        }
    }

    fun loadConsentInfo() {
        view.showUid(uidProvider.getUid())
        // The fetched ConsentInfo reaches the view through applyConsentInfo once the use case
        // emits it.
        viewCache.add(
            gdprUseCase
                .retrieveUserConsentInfo()
                .subscribe { consentInfo -> applyConsentInfo(consentInfo) }
        )
    }
}
