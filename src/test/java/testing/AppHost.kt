package testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alrofen.transit.shared.lib.ui.SignInActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import java.time.Duration
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app as a device does: the manifest's provider starts Koin. */
fun startApp(): Koin {
    RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("com.cyrivo.mareas.espana.startup")!!.close()
    return GlobalContext.get()
}

/** Runs the main looper (its clock too) and waits for background work until [done]. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }
}

/** Does the user's part in the Google sign-in the app started: picks [email] (named [name]) or, with null, backs out. */
fun answerGoogleSignIn(email: String?, name: String = "") {
    val app = RuntimeEnvironment.getApplication()
    waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == SignInActivity::class.java.name }
    val activity = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(app).nextStartedActivity).create().get()
    val request = shadowOf(activity).nextStartedActivityForResult.intent
    val data = email?.let {
        val account = GoogleSignInAccount.zab(
            """{"id":"$it","tokenId":"google-$it","email":"$it","displayName":"$name","expirationTime":"4102444800","grantedScopes":["email"],"obfuscatedIdentifier":"$it"}"""
        )
        Intent().putExtra("googleSignInStatus", Status.RESULT_SUCCESS).putExtra("googleSignInAccount", account)
    }
    shadowOf(activity).receiveResult(request, if (data == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
}

/** The texts of the shown views under [view]. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}
