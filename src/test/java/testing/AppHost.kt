package testing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alrofen.transit.shared.lib.ui.SignInActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.auth.FirebaseAuth
import domain.AdsProvider
import domain.AppOpenAdsProvider
import domain.BannerAdsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.koin.core.context.stopKoin
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf


/**
 * Every controller that launch opened, in order; stopApp empties it.
 */
private val launched = mutableListOf<ActivityController<out Activity>>()

/** Starts [activity] (with [intent], if given) as the user opening it would; [stopApp] closes it. */
fun <T : Activity> launch(activity: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(activity, intent).also { launched += it }.setup().get()

/** The controller of a screen that [launch] opened: to send it to the background and back, or to recreate it. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> controllerOf(activity: T) = launched.single { it.get() === activity } as ActivityController<T>

/**
 * Ends the app as the end of its process would between tests: the screens opened close, the ads
 * providers' loops stop, Koin stops, and the signed-in user is deleted so the next start begins
 * with a new one.
 */
fun stopApp() {
    // Each screen goes through pause and stop before destroy, the order a closing screen follows.
    launched.forEach { it.pause().stop().destroy() }
    launched.clear()
    // Koin may not have started when a test failed early, and then there are no providers to stop.
    GlobalContext.getOrNull()?.let { koin ->
        listOfNotNull(koin.getOrNull<AdsProvider>(), koin.getOrNull<BannerAdsProvider>(), koin.getOrNull<AppOpenAdsProvider>()).forEach {
            (it as? LifecycleObserver)?.let(ProcessLifecycleOwner.get().lifecycle::removeObserver)
            (it as CoroutineScope).cancel()
        }
    }
    // Koin stops only after the providers are stopped, because they are taken from Koin.
    stopKoin()
    // With nobody signed in there is nothing to delete.
    FirebaseAuth.getInstance().currentUser?.delete()
}


/**
 * Does the user's part in the Google sign-in the app started: picks [email] (named [name]) or, with
 * null, backs out. The account's ID token is an unsigned JWT whose payload names the account.
 */
fun answerGoogleSignIn(email: String?, name: String = "") {
    val app = RuntimeEnvironment.getApplication()
    // peek leaves the intent in place; the next line takes it.
    waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == SignInActivity::class.java.name }
    val activity = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(app).nextStartedActivity).create().get()
    // This is the sign-in screen's own request for a result, which is answered below.
    val request = shadowOf(activity).nextStartedActivityForResult.intent
    val data = email?.let {
        // Header and payload are base64url-encoded without padding, then a trailing "." stands for
        // an empty signature: "eyJhbGciOiJub25lIn0.<payload>.".
        val jwt = listOf("""{"alg":"none"}""", """{"sub":"$it","email":"$it"}""")
            .joinToString(".", postfix = ".") { part -> java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(part.toByteArray()) }
        val account = GoogleSignInAccount.zab(
            """{"id":"$it","tokenId":"$jwt","email":"$it","displayName":"$name","expirationTime":"4102444800","grantedScopes":["email"],"obfuscatedIdentifier":"$it"}"""
        )
        Intent().putExtra("googleSignInStatus", Status.RESULT_SUCCESS).putExtra("googleSignInAccount", account)
    }
    // With null the user backs out: RESULT_CANCELED with no data.
    shadowOf(activity).receiveResult(request, if (data == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
}

/** The texts of the shown views under [view]. */
fun shownTexts(view: View): List<String> = when {
    // A hidden view gives nothing, its children included. Blank texts are kept, in depth-first
    // order.
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}
