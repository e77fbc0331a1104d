package consent

import auth.UidProvider
import com.alrofen.gdpr.mvp.domain.ConsentInfo
import gdpr.ConsentProvider
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The signed-in user's consents: read and written on the consent provider under the uid of the
 * uid provider.
 */
class GdprUseCase(private val uidProvider: UidProvider, private val consentProvider: ConsentProvider) {

    /**
     * The uid is read when this method is called, not when the Single is subscribed.
     */
    fun retrieveUserConsentInfo(): Single<ConsentInfo> = consentProvider.observeConsent(uidProvider.getUid())

    /**
     * The provider takes accepted before thirdParty, so appConsent goes second and
     * thirdPartyConsent third, the reverse of this method's parameters.
     */
    fun updateConsent(thirdPartyConsent: Boolean, appConsent: Boolean): Completable =
        consentProvider.saveConsent(uidProvider.getUid(), appConsent, thirdPartyConsent)

    fun setThirdPartyConsent(consented: Boolean): Completable =
        consentProvider.saveThirdPartyConsent(uidProvider.getUid(), consented)

    fun setAppConsent(consented: Boolean): Completable = consentProvider.saveAcceptance(uidProvider.getUid(), consented)
}
