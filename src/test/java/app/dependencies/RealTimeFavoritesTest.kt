package app.dependencies

import android.os.Looper
import com.cyrivo.mareas.espana.mvp.domain.entities.Port2
import com.google.firebase.auth.FirebaseAuth
import data.BeachDataRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.beachWithId

@RunWith(RobolectricTestRunner::class)
class RealTimeFavoritesTest {
    private val port = Port2("Almería", "ALM", "36.83", "-2.46", 1)
    private val unsupported = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BeachDataRepository::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as BeachDataRepository
    private val repository = object : BeachDataRepository by unsupported {
        override suspend fun getBeach(id: Int) = beachWithId(id)
        override suspend fun getPort(codeName: String) = port.copy(codeName = codeName)
    }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stop() = scope.cancel()

    @Test
    fun favouriteIsAddedListedAndRemoved() = runBlocking {
        FirebaseAuth.getInstance().signInAnonymously()
        val favorites = RealTimeFavorites(scope, repository)
        // The auth listener, called on the main thread, starts the listener that keeps the keys.
        shadowOf(Looper.getMainLooper()).idle()
        favorites.addFavorite(port)
        withTimeout(5000) { favorites.favoritesFlow.first { it == listOf(port) } }
        favorites.removeFavorite(port)
        withTimeout(5000) { favorites.favoritesFlow.first { it.isEmpty() } }
        Unit
    }

    @Test
    fun lastSeenBeachIsKeptPerUser() = runBlocking {
        FirebaseAuth.getInstance().signInAnonymously()
        val favorites = RealTimeFavorites(scope, repository)
        favorites.saveLastSeen(beachWithId(7))
        assertEquals(beachWithId(7), favorites.getLastSeen())
        FirebaseAuth.getInstance().signInAnonymously()
        assertNull(favorites.getLastSeen())
    }
}
