/*
 * Runs app start-up as a chain of coroutines in viewModelScope. The compatibility check starts
 * from init; a compatible result leads to the user check, then the consent check, then final
 * checks that pick the opening tab, set appState to Ready and fetch update options. A step that
 * does not pass ends the chain by writing a blocking state to appState instead of calling the next
 * step. The UI reads appState, the selected tab and beach/port events through read-only
 * StateFlows, and deep links and the panel toggle push new events into beachPortState.
 */
package app.community

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alrofen.common.updater.mvp.domain.UpdateOptions
import com.alrofen.transit.shared.mvp.domain.entities.AppState2
import com.alrofen.transit.shared.mvp.domain.entities.User
import compatibility.CompatibilityManager
import data.BeachDataRepository
import data.RealTimeDataBase
import event.Event
import gdpr.ConsentProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.result.Failure
import app.result.Success
import services.Authenticator
import services.Compatibility
import updatemanager.UpdateInfoProvider
import updatemanager.UpdateManager
import updater.UpdateProvider

class MainViewModel(

        private val authenticator: Authenticator,
        private val compatibility: Compatibility,
        private val gdprProvider: ConsentProvider,
        private val updateProvider: UpdateProvider,
        private val realTimeDataBase: RealTimeDataBase,
        private val dataRepository: BeachDataRepository

) : ViewModel(), UpdateInfoProvider {

    /**
     * Both managers are built once from the injected services, so every compatibility check and
     * update fetch in this view model goes through the same instance.
     */
    private val compatibilityManager: CompatibilityManager = CompatibilityManager(compatibility)
    private val updateManager: UpdateManager = UpdateManager(updateProvider)

    /**
     * Starts at Initializing; only runFinalChecks writes Ready, and the other start steps write
     * the states that stop the chain.
     */
    private val appState: MutableStateFlow<AppState2> = MutableStateFlow(AppState2.Initializing)
    private val selectedTab: MutableStateFlow<Tab> = MutableStateFlow(Tab.ExploreTab)
    /**
     * Stays null until sign-in succeeds, and is set before the consent check starts.
     */
    private val user: MutableStateFlow<User?> = MutableStateFlow(null)

    /**
     * Holds null until the first panel toggle or deep link.
     */
    private val beachPortState = MutableStateFlow<Event<DynamicLinkEvent>?>(null)
    val beachPortStateFlow: StateFlow<Event<DynamicLinkEvent>?> =
            beachPortState.asStateFlow()

    /**
     * Start-up begins as soon as the view model is created, with no call needed from the UI.
     */
    init {
        checkAppCompatibility()
    }

    private fun checkAppCompatibility() {
        viewModelScope.launch {
            // onCompatible is a plain function reference, so checkUser launches its own coroutine
            // instead of running inside this one.
            runCompatibilityFlow(
                onCompatible = ::checkUser,
                onResolvable = { appState.value = AppState2.AppNotCompatibleButResolvable },
                onIncompatible = { appState.value = AppState2.AppNotCompatible }
            )
        }
    }

    private fun checkGdprStatus() {
        viewModelScope.launch {
            // The uid comes from the sign-in made by checkUser, which runs before this step.
            val uid = authenticator.getUid()
            val isGdprShowNeeded = gdprProvider.isConsentRequired(uid)
            if (isGdprShowNeeded) {
                appState.value = AppState2.GdprPending
            } else {
                runFinalChecks()
            }
        }
    }

    private fun checkUser() {
        viewModelScope.launch {
            // An existing session is reused; an anonymous sign-in is tried only when none exists,
            // and only its failure stops the chain.
            if (authenticator.isSignedIn()) {
                user.value = authenticator.getUser() as User
                checkGdprStatus()
                return@launch
            }
            when (val result = authenticator.anonymousSignIn()) {
                is Success -> {
                    user.value = result.value
                    checkGdprStatus()
                }

                is Failure -> {
                    appState.value = AppState2.UnableToAnonymousSignIn
                }
            }
        }
    }

    private fun runFinalChecks() {
        viewModelScope.launch {
            val selectedBeachPort = realTimeDataBase.getLastSeen()
            if (selectedBeachPort == null) {
                selectedTab.value = Tab.ExploreTab
                // No beach or port stored yet: store beach 502
                launch {
                    val beach = dataRepository.getBeach(502)
                    realTimeDataBase.saveLastSeen(beach)
                }
            } else {
                selectedTab.value = Tab.BeachTab
            }
            appState.value = AppState2.Ready
            // Update options are fetched only after Ready is set, and this coroutine suspends
            // until the fetch returns.
            fetchUpdateOptions()
        }
    }

    /**
     * The getters expose the mutable flows as read-only types, so only this class can change them.
     */
    val appStateFlow: StateFlow<AppState2> get() = appState
    val selectedTabFlow: StateFlow<Tab> get() = selectedTab

    fun toggleBeachPortPanel() {
        // On the Explore tab an empty link event is sent; on any other tab an idle event is sent.
        if (selectedTab.value == Tab.ExploreTab) {
            beachPortState.value = Event(DynamicLinkEvent.DynamicLinkEmpty)
        } else {
            beachPortState.value = Event(DynamicLinkEvent.DynamicLinkIdle)
        }
    }

    /**
     * Reruns only the last step, skipping compatibility, sign-in and consent.
     */
    fun refreshFinalChecks() = runFinalChecks()
    fun selectTab(selectedTab: Tab) {
        this.selectedTab.value = selectedTab
    }

    fun handleDeepLink(type: String?, id: String?) {
        // Both values must be non-null, or the link is ignored; any type other than "beach" is
        // treated as a port.
        type.takeIf { it != null }?.let { t ->
            id.takeIf { it != null }?.let { i ->
                if (type == "beach") {
                    viewModelScope.launch {
                        // A beach id that is not a whole number drops the link; port ids are
                        // passed through as strings.
                        val beach = dataRepository.getBeach(i.toIntOrNull() ?: return@launch)
                        // Waits one second after the lookup before emitting the event.
                        delay(1000)
                        beachPortState.value = Event(DynamicLinkEvent.ShowBeachPortByDynamicLink(beach))
                    }
                } else {
                    viewModelScope.launch {
                        val port = dataRepository.getPort(i)
                        delay(1000)
                        beachPortState.value = Event(DynamicLinkEvent.ShowBeachPortByDynamicLink(port))
                    }
                }
            }
        }
    }


    sealed class Tab(val name: String) {
        object AdminTab : Tab("AdminTab")
        object PremiumTab : Tab("PremiumTab")
        object ExploreTab : Tab("ExploreTab")
        object BeachTab : Tab("BeachTab")
        object FavoritesTab : Tab("FavoritesTab")
    }


    override fun getUpdateOptions(): LiveData<UpdateOptions> = updateManager.getUpdateOptions()
    suspend fun fetchUpdateOptions() = updateManager.fetchOptions()
    /**
     * The three callbacks go straight to the compatibility manager, which picks the one to call.
     */
    suspend fun runCompatibilityFlow(
            onCompatible: () -> Unit,
            onResolvable: suspend () -> Unit,
            onIncompatible: suspend () -> Unit,
    ) = this.compatibilityManager.check(onCompatible, onResolvable, onIncompatible)

    /**
     * Cancels through the manager only; appState keeps whatever value it has.
     */
    fun cancelCompatibilityChecks() = compatibilityManager.cancel()

    /** The user fixed Play Services (its dialog or result): the start gate runs again. */
    fun onUserResolvedCompatibility() = checkAppCompatibility()


}
