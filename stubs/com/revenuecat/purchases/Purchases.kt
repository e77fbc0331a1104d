// Stand-in for the RevenueCat Purchases SDK 4.x API (the served 8.x has another API and needs Play
// Billing, which is not served), with the members the app calls. There is no store: every app user
// is unpaid, offerings are empty and a purchase is refused. Only a test's own call
// (setTestEntitlement, setTestOfferings) sets a subscription or offerings, as the store would.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import java.util.Date
import java.util.UUID

enum class PurchasesErrorCode { PurchaseNotAllowedError, ConfigurationError }

class PurchasesError(val code: PurchasesErrorCode, val message: String) {
    override fun toString() = "PurchasesError(code=$code, message='$message')"
}

/** An entitlement is active until its expiration date; without one it never expires. */
class EntitlementInfo(
    val identifier: String,
    val productIdentifier: String,
    val expirationDate: Date?,
    val willRenew: Boolean = true,
    val billingIssueDetectedAt: Date? = null,
) {
    val isActive: Boolean get() = expirationDate?.after(Date()) ?: true
}

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }
    operator fun get(identifier: String) = all[identifier]
}

class PurchaserInfo(val entitlements: EntitlementInfos)

enum class PackageType { UNKNOWN, CUSTOM, LIFETIME, ANNUAL, SIX_MONTH, THREE_MONTH, TWO_MONTH, MONTHLY, WEEKLY }

class Package(val identifier: String, val packageType: PackageType, val product: SkuDetails)

class Offering(val identifier: String, val availablePackages: List<Package>) {
    private fun of(type: PackageType) = availablePackages.firstOrNull { it.packageType == type }
    val annual get() = of(PackageType.ANNUAL)
    val sixMonth get() = of(PackageType.SIX_MONTH)
    val threeMonth get() = of(PackageType.THREE_MONTH)
    val monthly get() = of(PackageType.MONTHLY)
}

class Offerings(val current: Offering?)

class Purchases private constructor() {
    var appUserID: String = "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")
        private set
    private val knownUsers = mutableSetOf(appUserID)
    private val entitlements = mutableMapOf<String, MutableMap<String, EntitlementInfo>>()
    private var offerings = Offerings(null)

    private fun purchaserInfo() = PurchaserInfo(EntitlementInfos(entitlements[appUserID].orEmpty().toMap()))

    /** Nothing is cached here: every read answers the current state. */
    fun invalidatePurchaserInfoCache() = Unit

    /**
     * Answers at once on the calling thread and never calls onError; the SDK answers later on the
     * main thread.
     */
    fun getPurchaserInfo(onError: (PurchasesError) -> Unit, onSuccess: (PurchaserInfo) -> Unit) = onSuccess(purchaserInfo())

    fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) = onSuccess(offerings)

    fun logIn(newAppUserID: String, onError: (PurchasesError) -> Unit, onSuccess: (PurchaserInfo, Boolean) -> Unit) {
        appUserID = newAppUserID
        onSuccess(purchaserInfo(), knownUsers.add(newAppUserID))
    }

    /** The packages the app asked the store to buy, in order. */
    val purchaseRequests = mutableListOf<Package>()

    fun purchasePackage(activity: Activity, packageToPurchase: Package, onError: (PurchasesError, Boolean) -> Unit, onSuccess: (Purchase, PurchaserInfo) -> Unit) =
        purchaseRequests.add(packageToPurchase).let { onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "No store on this device: ${packageToPurchase.identifier} not bought"), false) }

    /** For tests: the store grants [info] to [appUserID]. */
    fun setTestEntitlement(appUserID: String, info: EntitlementInfo) {
        entitlements.getOrPut(appUserID) { mutableMapOf() }[info.identifier] = info
    }

    /** For tests: the offerings the store would answer. */
    fun setTestOfferings(offerings: Offerings) {
        this.offerings = offerings
    }

    companion object {
        var debugLogsEnabled = false
        private var instance: Purchases? = null

        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases.configure was not called")

        fun configure(context: Context, apiKey: String): Purchases = Purchases().also { instance = it }
    }
}

fun Purchases.getPurchaserInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (PurchaserInfo) -> Unit) = getPurchaserInfo(onError, onSuccess)

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) = getOfferings(onError, onSuccess)

fun Purchases.logInWith(appUserID: String, onError: (PurchasesError) -> Unit, onSuccess: (PurchaserInfo, Boolean) -> Unit) =
    logIn(appUserID, onError, onSuccess)

fun Purchases.purchasePackageWith(activity: Activity, packageToPurchase: Package, onError: (PurchasesError, Boolean) -> Unit, onSuccess: (Purchase, PurchaserInfo) -> Unit) =
    purchasePackage(activity, packageToPurchase, onError, onSuccess)
