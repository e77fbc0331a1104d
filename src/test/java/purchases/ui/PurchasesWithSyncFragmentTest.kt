/*
 * Tests the purchases screen with sync. @Before starts the app, signs in anonymously, makes Koin
 * build PurchasesProvider so that Purchases is configured for that uid, and then sets offerings
 * holding the annual and monthly packages. Tests host the fragment either in PurchasesActivity or
 * in a plain AppCompatActivity via newInstance(true), and read its views through
 * FragmentPurchasesWithSyncBinding on the single fragment. Google sign-ins are answered with
 * answerGoogleSignIn. tearDown stops the app and clears link.url.
 */
package purchases.ui

import android.content.pm.PackageInfo
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.link.state.PurchasesProvider
import com.android.billingclient.api.SkuDetails
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.torravel.purchases.databinding.FragmentPurchasesWithSyncBinding
import com.torravel.purchases.lib.ui.PurchasesActivity
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import kotlinx.coroutines.runBlocking
import localserver.LinkServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import services.Authenticator
import testing.answerGoogleSignIn
import testing.shownTexts
import testing.launch
import testing.startApp
import testing.controllerOf
import testing.stopApp
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class PurchasesWithSyncFragmentTest {
    @get:Rule
    val data = TemporaryFolder()
    /**
     * Taking the prices as micros: 1 − 23.99 / (12 × 2.99) = 1 − 23.99 / 35.88 ≈ 0.331. That
     * matches the "Ahorras un 33%" text checked below.
     */
    private val annual = Package("\$rc_annual", PackageType.ANNUAL, SkuDetails("tides_annual", "Anual", 23_990_000, "EUR"))
    private val monthly = Package("\$rc_monthly", PackageType.MONTHLY, SkuDetails("tides_monthly", "Mensual", 2_990_000, "EUR"))
    private lateinit var uid: String

    @Before
    fun signedInAnonymously() = runBlocking {
        val koin = startApp()
        koin.get<Authenticator>().anonymousSignIn()
        uid = koin.get<Authenticator>().getUid()
        // The store is configured (and told the user) before the screen asks it anything.
        koin.get<PurchasesProvider>()
        waitUntil { Purchases.sharedInstance.appUserID == uid }
        // Offerings are set after configuration so the screen's first query gets both packages.
        Purchases.sharedInstance.setTestOfferings(Offerings(Offering("default", listOf(annual, monthly))))
    }

    @After
    fun tearDown() {
        stopApp()
        System.clearProperty("link.url")
    }

    /**
     * single() throws unless exactly one fragment is attached. The recreate check at the end
     * relies on this.
     */
    private fun FragmentActivity.screen() =
        FragmentPurchasesWithSyncBinding.bind(supportFragmentManager.fragments.single().requireView())

    /**
     * commitNow attaches the fragment at once, so its view exists when screen() binds it.
     */
    private fun hostedAsTheAppDoes(): AppCompatActivity =
        launch(AppCompatActivity::class.java).apply {
            supportFragmentManager.beginTransaction().add(android.R.id.content, PurchasesWithSyncFragment.newInstance(true)).commitNow()
        }

    @Test
    fun unpaidSeesBothPackagesAndEachIsAskedOfTheStore() {
        val activity = launch(PurchasesActivity::class.java)
        val offering = activity.screen().includedOffering
        waitUntil { offering.root.isShown }
        assertTrue(shownTexts(offering.root).containsAll(listOf("Anual", "Mensual", "Ahorras un 33%")))
        // The benefit apps' list shows several of its rows within the scrolling screen.
        waitUntil { offering.benefitsList.isShown && offering.benefitsList.childCount > 2 }

        // Each choice asks for the Google account the subscription is kept in, then the store.
        for ((button, expected) in listOf(offering.nonAnnualButton to monthly, offering.annualButton to annual, offering.continueButton to annual)) {
            // The offering must be shown again after the previous round's sign-in before the next
            // button is clicked.
            waitUntil { offering.root.isShown }
            button.performClick()
            answerGoogleSignIn("ana.$uid@example.com", "Ana")
            // lastOrNull looks only at the newest request, so each round waits for its own
            // package.
            waitUntil { Purchases.sharedInstance.purchaseRequests.lastOrNull() == expected }
        }
        // The full list checks both the order and that no choice was requested twice.
        assertEquals(listOf(monthly, annual, annual), Purchases.sharedInstance.purchaseRequests)
    }

    @Test
    fun aSubscriptionShowsItsStatusAndExpiry() {
        // Noon local time keeps the date the same after the conversion to an instant and back.
        val expiry = LocalDate.now().plusYears(1)
        Purchases.sharedInstance.setTestEntitlement(uid, EntitlementInfo("ads_free_user", "tides_annual",
            Date.from(expiry.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant())))
        val status = hostedAsTheAppDoes().screen().includedPurchaseStatus
        waitUntil { status.root.isShown }
        // The expected text is the date in the LONG localized format of the default locale.
        assertEquals(expiry.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)), status.expirationText.text.toString())
        // A subscription without billing problems hides the billing-issue view.
        assertEquals(View.GONE, status.billingIssueTv.visibility)
    }

    @Test
    fun linkingShowsTheLinkedAndTheFailedResult() {
        // A benefit-provider app installed here offers linking its subscription.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.torravel.weather" })
        // The uid in subscriptions.txt lets the server link this user.
        data.newFile("subscriptions.txt").writeText("$uid\n")
        val server = LinkServer(0, data.root)
        // link.url points the app at this server; tearDown clears it.
        System.setProperty("link.url", server.url)
        val activity = hostedAsTheAppDoes()
        val offering = activity.screen().includedOffering

        waitUntil { offering.root.isShown }
        offering.linkSubscriptionButton.performClick()
        answerGoogleSignIn("ana.$uid@example.com", "Ana")
        waitUntil { "Suscripción vinculada: ya no verás anuncios." in shownTexts(activity.window.decorView) }

        // With the server closed, the second link attempt cannot reach it, so the failure message
        // must appear.
        server.close()
        // The offering must be shown again after the first result before the button is clicked
        // again.
        waitUntil { offering.root.isShown }
        offering.linkSubscriptionButton.performClick()
        answerGoogleSignIn("ana.$uid@example.com", "Ana")
        waitUntil { "No se pudo vincular la suscripción. Inténtalo de nuevo." in shownTexts(activity.window.decorView) }
    }

    @Test
    fun aFailedLoadOffersRetryAndRetryLoads() {
        // Offerings without an offering make the screen show the retry view.
        Purchases.sharedInstance.setTestOfferings(Offerings(null))
        val activity = launch(PurchasesActivity::class.java)
        val screen = activity.screen()
        waitUntil { screen.includedRetry.root.isShown }
        // The good offerings are in place before Retry is pressed, so the retry load finds them.
        Purchases.sharedInstance.setTestOfferings(Offerings(Offering("default", listOf(annual, monthly))))
        screen.includedRetry.retryButton.performClick()
        waitUntil { screen.includedOffering.root.isShown }
        // Recreated (as on rotation), it holds the screen once.
        controllerOf(activity).recreate().get().screen()
    }
}
