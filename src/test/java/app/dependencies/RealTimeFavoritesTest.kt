/*
 * Checks that RealTimeFavorites keeps the last-seen beach and the favourites apart for each
 * signed-in Firebase user. The repository is a dynamic proxy whose calls all throw, except
 * getBeach, so any other repository call fails the test. Each test signs in anonymously, builds
 * the favourites on a shared coroutine scope, and then signs in again; the new anonymous user must
 * start with nothing stored.
 */
package app.dependencies

import com.google.firebase.auth.FirebaseAuth
import data.BeachDataRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.beachWithId
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class RealTimeFavoritesTest {
    /**
     * Every call on this proxy throws with the called method's name, so a failure names the
     * repository method the code reached.
     */
    private val unsupported = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BeachDataRepository::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as BeachDataRepository
    /**
     * Delegation keeps that throwing behaviour for every member except getBeach, which returns the
     * fixture beach for the requested id.
     */
    private val repository = object : BeachDataRepository by unsupported {
        override suspend fun getBeach(id: Int) = beachWithId(id)
    }
    /**
     * SupervisorJob keeps one failed child from cancelling the others; stop cancels the whole
     * scope after each test so no collector outlives it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stop() = scope.cancel()

    @Test
    fun lastSeenBeachIsKeptPerUser() = runBlocking {
        FirebaseAuth.getInstance().signInAnonymously()
        val favorites = RealTimeFavorites(scope, repository)
        favorites.saveLastSeen(beachWithId(7))
        assertEquals(beachWithId(7), favorites.getLastSeen())
        // A second anonymous sign-in makes a different user, whose last-seen beach has not been
        // set.
        FirebaseAuth.getInstance().signInAnonymously()
        assertNull(favorites.getLastSeen())
    }

    @Test
    fun favoritesFollowTheSignedInUser() {
        FirebaseAuth.getInstance().signInAnonymously()
        val favorites = RealTimeFavorites(scope, repository)
        val shown = favorites.favoritesFlow
        // A collector keeps running on the scope, so the flow has a subscriber while the test
        // polls its value.
        scope.launch { shown.collect {} }
        favorites.addFavorite(beachWithId(7))
        waitUntil { shown.value == listOf(beachWithId(7)) }
        // Another user has none of them, keeps the ones added and removes one
        FirebaseAuth.getInstance().signInAnonymously()
        waitUntil { shown.value.isEmpty() }
        favorites.addFavorite(beachWithId(7))
        favorites.addFavorite(beachWithId(8))
        // The list keeps the order in which the favourites were added, 7 then 8.
        waitUntil { shown.value == listOf(beachWithId(7), beachWithId(8)) }
        favorites.removeFavorite(beachWithId(7))
        waitUntil { shown.value == listOf(beachWithId(8)) }
    }
}
