package tabs

import androidx.appcompat.app.AppCompatActivity
import com.cyrivo.mareas.espana.databinding.FragmentAdminBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import services.Authenticator
import testing.answerGoogleSignIn
import testing.shownTexts
import testing.startApp
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class AdminFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun headerShowsTheAnonymousUserThenTheGoogleAccountSignedIn() {
        val authenticator = startApp().get<Authenticator>()
        runBlocking { authenticator.anonymousSignIn() }
        val uid = authenticator.getUid()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AdminFragment.newInstance()).commitNow()
        val header = FragmentAdminBinding.bind(activity.supportFragmentManager.fragments.single().requireView()).headerView
        waitUntil { header.accountIconTitle.text == "Usuario anónimo" && header.signInButton.isShown }

        header.signInButton.getChildAt(0).performClick()
        answerGoogleSignIn(null)
        waitUntil { "No se pudo iniciar sesión con Google." in shownTexts(activity.window.decorView) }
        assertTrue(header.accountIconTitle.text == "Usuario anónimo" && header.signInButton.isShown)

        header.signInButton.getChildAt(0).performClick()
        answerGoogleSignIn("ana.$uid@example.com", "Ana")
        waitUntil { header.accountIconTitle.text == "Ana" && !header.signInButton.isShown }
        assertTrue(uid == authenticator.getUid() && !authenticator.getUser()!!.isAnonymous)
    }
}
