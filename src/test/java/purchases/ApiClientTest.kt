/*
 * Checks ApiClient's paid state and subscription linking against a local LinkServer that reads
 * subscriptions.txt from a temporary folder. The order matters: sign in anonymously, write the uid
 * to the file, start the server, set link.url, then build the client and idle the main looper.
 * After that the user is unpaid, links once (LinkSuccess) and then AlreadyLinked, and counts as
 * ads-free only once an ads_free_user entitlement is set for the uid. tearDown closes the server
 * and clears link.url.
 */
package purchases

import app.auth.FirebaseAuthenticator
import app.link.state.LinkState
import app.result.Success
import com.google.firebase.firestore.FirebaseFirestore
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.runBlocking
import localserver.LinkServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    @get:Rule
    val data = TemporaryFolder()
    private lateinit var server: LinkServer

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("link.url")
    }

    @Test
    fun unpaidUntilALinkedSubscriptionIsGranted() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val authenticator = FirebaseAuthenticator(context, FirebaseFirestore.getInstance())
        authenticator.anonymousSignIn()
        val uid = authenticator.getUid()
        // Listing the uid in subscriptions.txt lets the server accept this user's link request.
        data.newFile("subscriptions.txt").writeText("$uid\n")
        server = LinkServer(0, data.root)
        System.setProperty("link.url", server.url)
        val client = ApiClient(context, "test_key", authenticator)
        // This runs the work the client posted to the main looper while it was being built, before
        // the first call.
        ShadowLooper.idleMainLooper()

        assertEquals(Success(false), client.isAdsFreeUser())
        assertEquals(Success(LinkState.LinkSuccess), client.linkSubscription())
        // Linking the same user again gives AlreadyLinked, not a second success.
        assertEquals(Success(LinkState.AlreadyLinked), client.linkSubscription())
        // The store's backend grants the linked subscription to the signed-in user.
        Purchases.sharedInstance.setTestEntitlement(uid, EntitlementInfo("ads_free_user", "tides_annual", null))
        // Only the entitlement, not the link, turns isAdsFreeUser true.
        assertEquals(Success(true), client.isAdsFreeUser())
    }
}
