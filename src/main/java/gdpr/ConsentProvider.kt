package gdpr

import app.result.Result
import com.alrofen.gdpr.mvp.domain.ConsentInfo
import com.alrofen.gdpr.mvp.domain.ConsentInfo2
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The user's GDPR consent kept per uid: the notice, app and third-party consent, and the marker
 * of a deleted user.
 */
interface ConsentProvider {
    /**
     * Both the Rx and the suspending calls key consent by uid, so pass the same uid the
     * authenticator returns.
     */
    fun saveConsent(uid: String, accepted: Boolean, thirdParty: Boolean): Completable
    fun observeConsent(uid: String): Single<ConsentInfo>
    fun saveThirdPartyConsent(uid: String, thirdParty: Boolean): Completable
    fun saveAcceptance(uid: String, accepted: Boolean): Completable
    suspend fun saveGdprNoticeSeen(uid: String)
    suspend fun isConsentRequired(uid: String): Boolean
    suspend fun saveGdprNoticeDirectAcceptation(uid: String)
    suspend fun setThirdPartyConsent(uid: String, thirdParty: Boolean)
    suspend fun fetchThirdPartyConsent(uid: String): Boolean
    suspend fun getConsentInfo(uid: String): ConsentInfo2
    /**
     * Failure is reported in the returned Result with a String message.
     */
    suspend fun deleteUserData(uid: String): Result<Unit, String>
}
