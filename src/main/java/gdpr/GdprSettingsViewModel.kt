/*
 * Backs a GDPR settings screen. On creation it loads the user's uid and third-party consent into
 * state. Handlers react to consent toggles, link clicks, closing and account deletion. State holds
 * Idle or Success(uid, consent), while one-shot navigation and messages go out through events
 * wrapped in Event. Both fields are exposed read-only and cast to MutableLiveData for writes,
 * which use the value setter and so must run on the main thread.
 */
package gdpr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import services.Authenticator
import event.Event
import analytics.EventTracker
import logging.Logger
import kotlinx.coroutines.launch
import app.result.flatMapSuccess
import app.result.onFailure
import app.result.onSuccess

class GdprSettingsViewModel(
        private val gdprProvider: ConsentProvider,
        private val authenticator: Authenticator,
        private val urlTermsOfUse: String,
        private val urlPrivacyPolicy: String
) : ViewModel() {
    val state: LiveData<UiState> = MutableLiveData(UiState.Idle)

    val events: LiveData<Event<ViewEvent>> = MutableLiveData()

    init {
        // Until this load finishes, state stays Idle.
        viewModelScope.launch {
            val uid = authenticator.getUid()
            val thirdPartyConsent = gdprProvider.fetchThirdPartyConsent(uid)
            (state as MutableLiveData).value = UiState.Success(uid, thirdPartyConsent)
        }
    }

    fun onAppConsentChanged(consent: Boolean) {
        viewModelScope.launch {
            // Only withdrawing consent emits the warning; granting it emits nothing, and nothing
            // is stored here.
            if (!consent) {
                (events as MutableLiveData).value = Event(ViewEvent.ThirdPartyWarning)
            }
        }
    }

    fun onShowPrivacyPolicyClicked() {
        EventTracker.logEvent(
                "gdrp_show_privacy"
        )
        (events as MutableLiveData).value = Event(ViewEvent.ShowPrivacyPolicy(urlPrivacyPolicy))
    }

    fun onShowTermsClicked() {
        EventTracker.logEvent(
                "gdrp_show_terms"
        )
        (events as MutableLiveData).value = Event(ViewEvent.ShowTerms(urlTermsOfUse))
    }

    fun onThirdPartyConsentChanged(consent: Boolean) {
        viewModelScope.launch {
            (state as MutableLiveData).value = UiState.Success(authenticator.getUid(), consent)
            gdprProvider.setThirdPartyConsent(authenticator.getUid(), consent)
        }
    }

    // Re-emits the current state, if any, so observers are notified again
    fun refreshState() {
        state.value?.let { (state as MutableLiveData).value = it }
    }

    fun onUserConfirmedAccountDeletion() {
        viewModelScope.launch {
            (state as MutableLiveData).value = UiState.Idle
            val uid = authenticator.getUid()
            // The account is deleted only if deleting user data succeeds; a failure in either step
            // reaches onFailure.
            gdprProvider.deleteUserData(uid)
                    .flatMapSuccess {
                        authenticator.deleteAccount()
                    }.onSuccess {
                        (events as MutableLiveData).value = Event(ViewEvent.AccountDeleted)
                    }.onFailure {
                        Logger.log(it)
                        // The uid is read again and consent refetched so that state returns to
                        // Success with current values before the failure event is sent.
                        val currentUid = authenticator.getUid()
                        val consent = gdprProvider.fetchThirdPartyConsent(currentUid)
                        (state as MutableLiveData).value = UiState.Success(currentUid, consent)
                        (events as MutableLiveData).value = Event(ViewEvent.DeletionFailed)
                    }
        }
    }

    fun onCloseClicked() {
        (events as MutableLiveData).value = Event(ViewEvent.Close)
    }

    sealed class UiState {
        object Idle : UiState()
        data class Success(val uid: String, val thirdPartyConsent: Boolean) : UiState()
    }

    sealed class ViewEvent {
        object Close: ViewEvent()
        data class ShowPrivacyPolicy(val url: String) : ViewEvent()
        data class ShowTerms(val url: String) : ViewEvent()
        object ThirdPartyWarning : ViewEvent()
        object AccountDeleted : ViewEvent()
        object DeletionFailed : ViewEvent()
    }
}
