/*
 * Drives a subscription screen. loadData fetches the offering and the purchaser info together,
 * then publishes one of four ViewState values through a StateFlow, while button handlers publish
 * PurchaseAction values through a second StateFlow. The packages and entitlement cached by
 * loadData are what the purchase and admin handlers read later, so those handlers depend on an
 * earlier successful load. Purchase and link handlers go through
 * signInIfNecessaryAndThenExecuteBlock, which may call the authenticator before running their
 * block. Every reload path funnels into loadData, including init, the three public reload methods
 * and both link outcomes.
 */
package app.purchases.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiKeyRepository
import services.Authenticator
import event.Event
import app.result.Failure
import logging.Logger
import app.result.Result
import app.result.Success
import app.result.binding
import app.link.state.LinkState
import app.link.state.PurchasesProvider
import com.alrofen.transit.shared.mvp.domain.entities.apps.CompanyApp
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles logic to purchase subscription, list benefit apps, and sync sign-in status
 */
class PurchasesWithSyncViewModel(
    private val purchasesProvider: PurchasesProvider,
    private val authenticator: Authenticator,
    private val benefitsProvider: ApiKeyRepository
) : ViewModel() {

    /**
     * Written only by a load that finds no active entitlement, and read with !! by the purchase
     * handlers.
     */
    private var nonAnnualPackage: Package? = null
    private var annualPackage: Package? = null
    /**
     * Null until a load finds an active entitlement. emitAdminSubscription forwards its product
     * identifier, or null.
     */
    private var selectedEntitlement: EntitlementInfo? = null

    /**
     * Starts as Loading so collectors show progress before the first load finishes.
     */
    private val viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    /**
     * Null until the first action. Each action is wrapped in a new Event instance.
     */
    private val actions = MutableStateFlow<Event<PurchaseAction>?>(null)

    /**
     * The fetch begins as soon as the view model is constructed.
     */
    init {
        loadData()
    }

    private suspend fun getPurchasesDataResult():
            Result<Pair<Offering, PurchaserInfo>, String> =
        withContext(Dispatchers.IO) {
            binding {
                // Both requests are started before either is awaited, so they run concurrently on
                // the IO dispatcher, and binding wraps the paired values into the returned Result.
                val offeringsDeferred =
                    async { purchasesProvider.getOfferings().bind() }
                val purchaserInfoDeferred =
                    async { purchasesProvider.getPurchaserInfo().bind() }
                offeringsDeferred.await() to purchaserInfoDeferred.await()
            }
        }

    private fun loadData() {
        viewModelScope.launch {
            viewState.value = ViewState.Loading
            // Keeps the loading state visible for at least one second
            val minWaitingDeferred = async { delay(1000L) }
            // The fetch runs while the one-second timer ticks, so the wait is the longer of the
            // two: a 300 ms fetch still shows Loading for about one second, and a 2.5 s fetch
            // shows it for 2.5 s.
            val purchasesDataResult = getPurchasesDataResult()
            minWaitingDeferred.await()
            when (purchasesDataResult) {
                is Success -> {
                    val (offering: Offering, purchaserInfo: PurchaserInfo) = purchasesDataResult.value
                    // With no active entitlement the user is offered packages; otherwise the
                    // current subscription status is shown.
                    if (purchaserInfo.entitlements.active.isEmpty()) {
                        annualPackage = offering.annual
                        // Takes the first package present in the order monthly, three-month,
                        // six-month. If monthly is absent and three-month exists, three-month is
                        // used.
                        nonAnnualPackage = offering.monthly
                            ?: offering.threeMonth
                            ?: offering.sixMonth

                        // Both packages are required; if either is missing, the screen gets Error
                        // instead of a partial offer.
                        if (nonAnnualPackage != null && annualPackage != null) {
                            val appBenefitsList = benefitsProvider.getAppBenefits()
                            val benefitsProviderAppsList = benefitsProvider.getBenefitsProviderApps()

                            viewState.value = ViewState.AvailablePackagesAndBenefits(
                                nonAnnualPackage = nonAnnualPackage!!,
                                annualPackage = annualPackage!!,
                                appBenefits = appBenefitsList,
                                benefitsProviderApps = benefitsProviderAppsList
                            )
                        } else {
                            Logger.logError("nonAnnualPackage or annual package is null")
                            viewState.value = ViewState.Error
                        }
                    } else {
                        // Picks the active entitlement that expires last
                        selectedEntitlement = purchaserInfo.entitlements.active.values
                            .reduce { inf1, inf2 ->
                                if (inf1.expirationDate != null && inf2.expirationDate != null &&
                                    inf2.expirationDate!!.after(inf1.expirationDate)
                                ) {
                                    // Replaces the accumulated entitlement only when both dates
                                    // are non-null and inf2 expires later. For example,
                                    // entitlements expiring in 10 and 30 days reduce to the 30-day
                                    // one. reduce needs a non-empty collection, which the isEmpty
                                    // check above guarantees.
                                    inf2
                                } else {
                                    inf1
                                }
                            }
                        val appBenefitsList = benefitsProvider.getAppBenefits()
                        viewState.value = ViewState.CurrentPurchaseStatusAndBenefits(
                            entitlementInfo = selectedEntitlement!!,
                            appBenefits = appBenefitsList
                        )
                    }
                }
                is Failure -> viewState.value = ViewState.Error
            }
        }
    }

    /**
     * Launches its own coroutine, so callers return at once and block runs later. When signIn
     * returns Failure, block is skipped and nothing is emitted.
     */
    private fun signInIfNecessaryAndThenExecuteBlock(block: suspend () -> Unit) {
        viewModelScope.launch {
            if (!authenticator.isSignedIn()) {
                block()
            } else {
                when (authenticator.signIn()) {
                    is Success -> block()
                    is Failure -> Unit
                }
            }
        }
    }

    /**
     * Each call starts another independent load, and overlapping loads each overwrite viewState
     * when they finish.
     */
    fun retryLoadData() {
        loadData()
    }

    fun refreshPurchases() {
        loadData()
    }

    fun reloadAfterSync() {
        loadData()
    }

    fun getActionsFlow(): StateFlow<Event<PurchaseAction>?> = actions

    fun getViewStateFlow(): StateFlow<ViewState> = viewState

    fun emitAdminSubscription() {
        // Sends null when no active entitlement has been found yet.
        actions.value = Event(PurchaseAction.AdminSubscription(selectedEntitlement?.productIdentifier))
    }

    fun onAnnualPressed() = signInIfNecessaryAndThenExecuteBlock {
        // Needs annualPackage from a load that reached AvailablePackagesAndBenefits.
        actions.value = Event(PurchaseAction.InitPurchase(annualPackage!!))
    }

    fun onAppInGooglePlayPressed(companyApp: CompanyApp) {
        actions.value = Event(PurchaseAction.ShowAppInGooglePlayWithConsent(companyApp))
    }

    fun onContinuePressed() = signInIfNecessaryAndThenExecuteBlock {
        actions.value = Event(PurchaseAction.InitPurchase(annualPackage!!))
    }

    fun onLearnMorePressed() {
        viewModelScope.launch {
            actions.value = Event(PurchaseAction.ShowLearnMore)
        }
    }

    /**
     * Loading is shown at once. Both link outcomes end in loadData, which replaces Loading with
     * fresh state.
     */
    fun onLinkSubscriptionPressed() {
        viewModelScope.launch {
            viewState.value = ViewState.Loading
            signInIfNecessaryAndThenExecuteBlock {
                when (val linkSubscriptionResult = purchasesProvider.linkSubscription()) {
                    is Success -> {
                        actions.value = Event(PurchaseAction.ShowLinkSubscriptionResultMessage(linkSubscriptionResult.value))
                        loadData()
                    }
                    is Failure -> {
                        Logger.logError(linkSubscriptionResult.value)
                        actions.value = Event(PurchaseAction.LinkSubscriptionFailed)
                        loadData()
                    }
                }
            }
        }
    }

    fun onNonAnnualPressed() = signInIfNecessaryAndThenExecuteBlock {
        // Uses whichever monthly, three-month or six-month package loadData picked.
        actions.value = Event(PurchaseAction.InitPurchase(nonAnnualPackage!!))
    }

    /**
     * Actions the UI performs once, such as starting a purchase or showing a message, as opposed
     * to state it renders continuously.
     */
    sealed class PurchaseAction {
        data class InitPurchase(val selectedPackage: Package) : PurchaseAction()
        data class AdminSubscription(val selectedSkuId: String?) : PurchaseAction()
        data class ShowAppInGooglePlayWithConsent(val companyApp: CompanyApp) : PurchaseAction()
        object ShowLearnMore : PurchaseAction()
        object LinkSubscriptionFailed : PurchaseAction()
        data class ShowLinkSubscriptionResultMessage(val result: LinkState) : PurchaseAction()
    }

    /**
     * Loading and Error, plus one content state for each branch of loadData: packages to buy, or
     * the current entitlement.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object Error : ViewState()
        data class AvailablePackagesAndBenefits(
            val nonAnnualPackage: Package,
            val annualPackage: Package,
            val appBenefits: List<CompanyApp>,
            val benefitsProviderApps: List<CompanyApp>
        ) : ViewState()

        data class CurrentPurchaseStatusAndBenefits(
            val entitlementInfo: EntitlementInfo,
            val appBenefits: List<CompanyApp>
        ) : ViewState()
    }
}
