/*
 * Runs UpdateProvider against a local UpdateInfoServer that serves JSON files from the test
 * resources, and checks which UpdateOptions each file becomes. Every call to options builds a new
 * provider and blocks until getUpdateOptionsResult returns. The offline test depends on its order:
 * one answer must be fetched online before the server closes and the active network is cleared.
 */
package app.updater

import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import com.alrofen.common.updater.mvp.domain.UpdateOptions
import kotlinx.coroutines.runBlocking
import localserver.UpdateInfoServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = UpdateInfoServer(0, File("src/test/resources/servers/updater"))

    @After
    fun tearDown() = server.close()

    /**
     * The url defaults to the live server's address; the offline test passes an address saved
     * earlier, since the server is closed by then.
     */
    private fun options(file: String, url: String = server.url) =
        runBlocking { UpdateProvider(context, baseUrl = url, jsonConfigFile = file).getUpdateOptionsResult() }

    @Test
    fun forcedOptionalAndNoUpdateMapToTheirOptions() {
        assertEquals(UpdateOptions.ForceGooglePlay("com.cyrivo.mareas.espana"), options("update_force.json"))
        assertEquals(UpdateOptions.AvailableWeb("https://example.org/tides"), options("update_optional.json"))
        assertEquals(UpdateOptions.UpToDate, options("update_none.json"))
    }

    @Test
    fun withoutNetworkTheCachedAnswerIsUsed() {
        val url = server.url
        assertEquals(UpdateOptions.UpToDate, options("update_none.json"))
        // Closing the server and clearing the active network leaves only what the provider kept
        // from the first call.
        server.close()
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(UpdateOptions.UpToDate, options("update_none.json", url))
        // Nothing cached: OkHttp answers 504, which becomes an Error.
        assertTrue(options("update_force.json", url) is UpdateOptions.Error)
    }
}
