package consent

import auth.ConsentStore
import com.alrofen.gdpr.mvp.domain.ConsentInfo
import gdpr.ConsentProvider
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The signed-in user's consents: read and written on the consent provider under the uid of the
 * consent store.
 */
class ConsentPolicyFactory(private val consentStore: ConsentStore, private val consentProvider: ConsentProvider) {

    fun retrieveUserConsentInfo(): Single<ConsentInfo> = consentProvider.observeConsent(consentStore.getUid())

    fun updateConsent(thirdPartyConsent: Boolean, appConsent: Boolean): Completable =
        consentProvider.saveConsent(consentStore.getUid(), appConsent, thirdPartyConsent)

    fun setThirdPartyConsent(consented: Boolean): Completable =
        consentProvider.saveThirdPartyConsent(consentStore.getUid(), consented)

    fun setAppConsent(consented: Boolean): Completable = consentProvider.saveAcceptance(consentStore.getUid(), consented)
}
