/*
 * Round-trips share links. A link made by AndroidShareLinkProvider for a beach or a port is
 * resolved through FirebaseDynamicLinks as if it had opened the app, and parseDeepLink must return
 * the matching type and id pair. A link of type town parses to null.
 */
package app.dependencies

import android.content.Intent
import android.net.Uri
import app.extensions.parseDeepLink
import app.result.Success
import com.cyrivo.mareas.espana.mvp.domain.entities.Port2
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.beachWithId

@RunWith(RobolectricTestRunner::class)
class ShareLinkProviderTest {
    private val provider = AndroidShareLinkProvider(RuntimeEnvironment.getApplication())

    /** What the app reads when the shared link opens it. */
    private fun openedDeepLink(shareLink: String) = FirebaseDynamicLinks.getInstance()
        .getDynamicLink(Intent(Intent.ACTION_VIEW, Uri.parse(shareLink))).result!!.link!!.parseDeepLink()

    @Test
    fun shareLinksOpenTheBeachAndThePort() = runBlocking {
        // getShareLink wraps the link text in Success; the cast fails the test if it returns
        // anything else.
        assertEquals("beach" to "7", openedDeepLink((provider.getShareLink(beachWithId(7)) as Success).value))
        // Only the port code, ALM, must come back as the id, not the name or the coordinates.
        val port = Port2("Almería", "ALM", "36.83", "-2.46", 1)
        assertEquals("port" to "ALM", openedDeepLink((provider.getShareLink(port) as Success).value))
    }

    @Test
    fun linksOfOtherTypesAreRejected() {
        assertNull(Uri.parse("http://links.example?type=town&id=3").parseDeepLink())
    }
}
