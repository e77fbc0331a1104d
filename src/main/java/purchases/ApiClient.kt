/*
 * Wraps the purchases SDK and a subscription-link endpoint behind PurchasesProvider. Construction
 * configures the SDK and registers a Firebase auth listener that logs each signed-in user into the
 * SDK by uid. getPurchaserInfo and getOfferings turn SDK callbacks into suspending Results, and
 * isAdsFreeUser is derived from getPurchaserInfo. linkSubscription builds an authorized GET
 * request, sends it through OkHttp and maps the JSON reply to a LinkState. Every public call runs
 * on Dispatchers.IO, and each relies on the configure call in init.
 */
package purchases

import android.content.Context
import app.link.state.LinkState
import app.link.state.PurchasesProvider
import app.result.Failure
import app.result.Result
import app.result.Success
import services.Authenticator
import com.alrofen.transit.shared.mvp.domain.entities.apps.CompanyApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.getPurchaserInfoWith
import com.revenuecat.purchases.logInWith
import logging.Logger
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import app.result.ReceiverScope

class ApiClient(
        private val context: Context,
        publicApiKey: String,
        private val authenticator: Authenticator
) : PurchasesProvider {
    /**
     * Built on first access from OkHttpClientFactory, so no HTTP client exists until
     * linkSubscription first sends a request.
     */
    private val client: OkHttpClient by lazy(OkHttpClientFactory)

    init {
        Purchases.debugLogsEnabled = false
        // Must run before any sharedInstance access made by the methods below.
        Purchases.configure(context, publicApiKey)
        FirebaseAuth.getInstance().addAuthStateListener {
            linkPurchases(it)
        }
    }

    private fun linkPurchases(firebaseAuth: FirebaseAuth) {
        // On sign-out currentUser is null and nothing happens. Otherwise the SDK is logged in with
        // the Firebase uid, errors go to AuthLinkErrorLogger, and success only logs the created
        // flag.
        firebaseAuth.currentUser?.let { user ->
            Purchases.sharedInstance.logInWith(user.uid, AuthLinkErrorLogger) { purchaserInfo, created ->
                Logger.info("Purchases auth linking successful for ${user.uid}; created = $created")
            }
        }

    }

    companion object {}

    override suspend fun getPurchaserInfo(): Result<PurchaserInfo, String> = withContext(Dispatchers.IO) {
        // Exactly one of onError or onSuccess resumes the continuation, giving a Failure carrying
        // the error text or a Success carrying the purchaser info.
        suspendCoroutine<Result<PurchaserInfo, String>> {
            Purchases.sharedInstance.getPurchaserInfoWith(
                    onError = { purchasesError ->
                        it.resume(Failure(purchasesError.toString()))
                    }, onSuccess = { purchaserInfo ->
                it.resume(Success(purchaserInfo))
            })
        }
    }

    override suspend fun linkSubscription(): Result<LinkState, String> =
            withContext(Dispatchers.IO) {
                // The cache is cleared so that later purchaser info reads fetch fresh state rather
                // than state from before the server links the subscription.
                Purchases.sharedInstance.invalidatePurchaserInfoCache()
                Logger.info("Current package; ${context.packageName}")
                // Holds the failed result when a bound step aborts the block
                lateinit var receiver: ReceiverScope<String>
                val request: Result<Request, String> = try {
                    coroutineScope {
                        receiver = ReceiverScope(coroutineContext)
                        // authenticator.token() yields a Result. A Success is unwrapped to the
                        // token, while a Failure ends the block and reaches the catch below.
                        val token = receiver.bind(authenticator.token())
                        val uid = authenticator.getUid()
                        // The app is looked up by this package's name, and its id is sent
                        // alongside the uid.
                        val app = CompanyApp.getCompanyAppByPackage(context.packageName)
                        // The base URL can be overridden by the link.url system property. The
                        // token is sent as a Bearer Authorization header.
                        Request.Builder()
                                .get()
                                .url(System.getProperty("link.url", "https://functions.example/") + "linkSubscription?appId=${app.id}&uid=${uid}")
                                .addHeader("Authorization", "Bearer $token")
                                .build()
                                .let { Success(it) }
                    }
                } catch (e: CancellationException) {
                    receiver.errorResult()
                }

                // A Failure from building the request is returned as is, and no network call is
                // made.
                when (request) {
                    is Failure -> return@withContext request
                    is Success -> try {
                        // use closes the response on every path, including the early returns
                        // inside.
                        FirebasePerfOkHttpClient.execute(client.newCall(request.value)).use { response ->
                            return@withContext if (!response.isSuccessful) {
                                // A 404 reply, for example, yields "Error response code 404".
                                Failure("Error response code ${response.code}")
                            } else {
                                response.body!!.string()
                                        .run(::JSONObject)
                                        .let {
                                            // A reply without a message field throws
                                            // JSONException, which is turned into a Failure below.
                                            val message = it.getString("message")
                                            Logger.info(it.toString())
                                            Success(LinkState.Lookup.fromId(message))
                                        }
                            }
                        }
                    } catch (e: IOException) {
                        // Network and JSON exceptions become Failures holding the exception
                        // message.
                        Failure(e.localizedMessage)
                    } catch (e: JSONException) {
                        Failure(e.localizedMessage)
                    }
                }
            }

    override suspend fun isAdsFreeUser(): Result<Boolean, String> = withContext(Dispatchers.IO) {
        // Only the ads_free_user entitlement is checked. A missing entitlement gives false, and a
        // Failure from getPurchaserInfo is passed through.
        when (val result = getPurchaserInfo()) {
            is Success ->
                Success(result.value.entitlements["ads_free_user"]?.isActive ?: false)

            is Failure -> result
        }
    }

    override suspend fun getOfferings(): Result<Offering, String> = withContext(Dispatchers.IO) {
        suspendCoroutine<Result<Offering, String>> {
            Purchases.sharedInstance.getOfferingsWith(
                    onError = { purchasesError ->
                        it.resume(Failure(purchasesError.toString()))
                    }, onSuccess = { offerings ->
                when (val offering = offerings.current) {
                    // A successful fetch with no current offering is still reported as a Failure.
                    null -> it.resume(Failure("Current Offering is null"))
                    else -> it.resume(Success(offering))
                }

            })
        }
    }


    /**
     * Error callback for logInWith. It logs the message and takes no other action.
     */
    private object AuthLinkErrorLogger:(PurchasesError) -> Unit {
        override fun invoke(error: PurchasesError) {
            Logger.error("Purchases auth linking error: ${error.message}")
        }
    }

    /**
     * Serves as the lazy initializer for client. Each invoke builds a new client with 30-second
     * connect, read and write timeouts.
     */
    object OkHttpClientFactory : () -> OkHttpClient {
        override fun invoke(): OkHttpClient {
            return OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build()
        }
    }
}
