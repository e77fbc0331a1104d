/*
 * Loads subscription offerings and the user's purchase status once, when the view model is
 * created, and turns them into a view state. loadData fetches offerings and purchaser info
 * concurrently on the IO dispatcher while a one-second delay runs beside them. If the user has no
 * active entitlement, the state offers an annual and a non-annual package. Otherwise it shows the
 * entitlement that expires last. Any fetch failure, or a missing package, ends in Failed.
 */
package app.purchases.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import services.Authenticator
import app.link.state.PurchasesProvider
import logging.Logger
import app.result.Failure
import app.result.Result
import app.result.Success
import app.result.binding
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PurchasesViewModel(
    private val purchasesProvider: PurchasesProvider,
    private val authenticator: Authenticator
) : ViewModel() {

    companion object {
        /**
         * Minimum time in milliseconds that the loading state stays visible.
         */
        const val LAUNCH_DELAY = 1000L
    }

    private var monthlyPackage: Package? = null
    private var annualPackage: Package? = null

    private var activeEntitlement: EntitlementInfo? = null

    sealed class ViewState {
        object Loading : ViewState()
        object Failed : ViewState()
        data class AvailablePackages(
            val nonAnnualPackage: Package,
            val annualPackage: Package
        ) : ViewState()
        data class CurrentPurchaseStatus(val entitlementInfo: EntitlementInfo) : ViewState()
    }

    /**
     * Starts as Loading, so the state holds a value before the first fetch finishes.
     */
    private val state = MutableLiveData<ViewState>(ViewState.Loading)

    /**
     * Both calls run in one binding block, so the pair is built only after both deferred results
     * have been awaited.
     */
    private suspend fun getPurchasesDataResult(): Result<Pair<Offering, PurchaserInfo>, String> = withContext(
        Dispatchers.IO) {
        binding<Pair<Offering, PurchaserInfo>, String> {
            val offeringsDeferred = async {
                purchasesProvider.getOfferings().bind()
            }
            val purchaserInfoDeferred = async {
                purchasesProvider.getPurchaserInfo().bind()
            }

            Pair(offeringsDeferred.await(), purchaserInfoDeferred.await())
        }
    }

    private fun loadData() {
        state.value = ViewState.Loading
        viewModelScope.launch {
            // The delay runs alongside the fetch, so the wait is the longer of the two: a 300 ms
            // fetch changes the state at about 1000 ms, and a 1500 ms fetch at about 1500 ms.
            val minWaitingDeferred =  async{ delay(LAUNCH_DELAY) }
            val purchasesDataResultResult = getPurchasesDataResult()

            //Apply a minimum wait
            minWaitingDeferred.await()

            when(purchasesDataResultResult) {

                is Success -> {
                    val (offerings, purchaserInfo) = purchasesDataResultResult.value

                    if (purchaserInfo.entitlements.active.isEmpty()) {
                        annualPackage = offerings.annual
                        // The non-annual package falls back from monthly to three-month to
                        // six-month, taking the first that is not null.
                        monthlyPackage =
                            offerings.monthly ?: offerings.threeMonth
                            ?: offerings.sixMonth

                        // Both packages are required, so an offering with only an annual package
                        // leads to Failed.
                        if ((monthlyPackage != null) && (annualPackage != null)) {
                            state.value = ViewState.AvailablePackages(
                                monthlyPackage!!,
                                annualPackage!!
                            )
                        } else {
                            Logger.log("nonAnnualPackage or annual package is null")
                            state.value = ViewState.Failed
                        }
                    } else {

                        // Keep the entitlement that expires last; entries without a date are skipped
                        val activeEntitlements = purchaserInfo.entitlements.active.values
                        // For example, if A expires after B, A replaces B as latest. The first
                        // entry is the seed, so the collection must be non-empty, which the else
                        // branch ensures.
                        activeEntitlement = activeEntitlements.fold(activeEntitlements.first()) { latest, entitlement ->
                            if (latest.expirationDate != null && entitlement.expirationDate != null &&
                                entitlement.expirationDate!!.after(latest.expirationDate)
                            ) entitlement else latest
                        }

                        state.value = ViewState.CurrentPurchaseStatus(
                            activeEntitlement!!
                        )
                    }
                }

                is Failure -> {
                    //Apply a minimum wait
                    minWaitingDeferred.await()
                    state.value = ViewState.Failed
                }
            }
        }

    }

    /**
     * Loading starts on construction, so no caller needs to trigger it.
     */
    init {
        loadData()
    }


}
