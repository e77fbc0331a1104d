package app.auth

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import services.Compatibility.Availability

@RunWith(RobolectricTestRunner::class)
class PlayServicesCheckerTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Installs a package signed with the first Google certificate that play-services-basement 18.1.0 knows. */
    private fun installGoogleSigned(name: String) {
        val known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza")
            .apply { isAccessible = true }.get(null) as Array<*>
        val certificate = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf")
            .apply { isAccessible = true }.invoke(known[0]) as ByteArray
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            versionCode = 230_000_000
            signatures = arrayOf(Signature(certificate))
            applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
        })
    }

    @Test
    fun availableWhenPlayServicesIsInstalled() = runBlocking {
        installGoogleSigned("com.android.vending")
        installGoogleSigned("com.google.android.gms")
        assertEquals(Availability.Available, PlayServicesChecker(app).currentStateAsync())
    }

    @Test
    fun userResolvableWhenPlayServicesIsMissing() = runBlocking {
        installGoogleSigned("com.android.vending")
        assertEquals(Availability.UserResolvable, PlayServicesChecker(app).currentStateAsync())
    }
}
