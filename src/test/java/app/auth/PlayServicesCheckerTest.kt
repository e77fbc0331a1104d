/*
 * Checks that PlayServicesChecker reports availability from the packages installed on the
 * Robolectric device. With only the store package installed, the state is UserResolvable; after
 * installPlayServices, a new checker returns Available.
 */
package app.auth

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import services.Compatibility.Availability
import testing.installPackage
import testing.installPlayServices

@RunWith(RobolectricTestRunner::class)
class PlayServicesCheckerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun availabilityFollowsWhetherPlayServicesIsInstalled() = runBlocking {
        installPackage("com.android.vending")
        assertEquals(Availability.UserResolvable, PlayServicesChecker(app).currentStateAsync())
        installPlayServices()
        assertEquals(Availability.Available, PlayServicesChecker(app).currentStateAsync())
    }
}
