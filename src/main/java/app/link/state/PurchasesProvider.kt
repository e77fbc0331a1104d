package app.link.state

import app.result.Result
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.PurchaserInfo

/** The user's subscription: purchaser info, the offering for sale, ads-free state, linking. */
interface PurchasesProvider {
    suspend fun getPurchaserInfo(): Result<PurchaserInfo, String>
    suspend fun getOfferings(): Result<Offering, String>
    /**
     * Success(false) means the user is not ad-free, while Failure means the lookup itself failed.
     */
    suspend fun isAdsFreeUser(): Result<Boolean, String>
    suspend fun linkSubscription(): Result<LinkState, String>
}
