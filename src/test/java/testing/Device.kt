package testing

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Installs [name], signed with the first Google certificate play-services-basement knows, or with another one. */
fun installPackage(name: String, googleSigned: Boolean = true) {
    // Private library members are read by reflection. If they are absent, Class.forName or
    // getDeclaredField throws and nothing is installed.
    val known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza")
        .apply { isAccessible = true }.get(null) as Array<*>
    val certificate = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf")
        .apply { isAccessible = true }.invoke(known[0]) as ByteArray
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = name
        versionCode = 230_000_000
        // These three bytes match no Google certificate.
        signatures = arrayOf(Signature(if (googleSigned) certificate else byteArrayOf(1, 2, 3)))
        applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
    })
}

/** Play Services (signed by Google, or with [googleSigned] false by another key) and the Play Store installed, as on a device with Google services. */
fun installPlayServices(googleSigned: Boolean = true) {
    installPackage("com.android.vending")
    installPackage("com.google.android.gms", googleSigned)
}

/**
 * The device's part at process start: the store and Play Services installed (by default), then the
 * app's ContentProvider created, which starts Koin.
 */
fun startApp(playServices: Boolean = true, googleSigned: Boolean = true): Koin {
    // The store is installed either way; only Play Services is optional.
    if (playServices) installPlayServices(googleSigned) else installPackage("com.android.vending")
    val app = RuntimeEnvironment.getApplication()
    val provider = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        .providers.first { it.name.endsWith("ApplicationContentProvider") }
    // Acquiring the client creates the provider, which starts Koin; !! fails if the authority
    // resolves to no provider.
    app.contentResolver.acquireContentProviderClient(provider.authority)!!.close()
    // Throws if the provider did not start Koin.
    return GlobalContext.get()
}

/**
 * Runs the main looper, its clock moving with real time, until [done] holds: the app's work also
 * answers from other threads and after delays.
 */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    // done is checked before each round, so a condition already true returns at once.
    while (!done()) {
        // The deadline is wall-clock time, and passing it throws IllegalStateException "timed
        // out".
        check(System.currentTimeMillis() < end) { "timed out" }
        // Each round gives 20 ms of looper time, then 20 ms of real time for other threads to post
        // their answers.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}

/** Runs the main looper, as [waitUntil] does, for [ms]: time for what must not happen to show. */
fun runFor(ms: Long) {
    val end = System.currentTimeMillis() + ms
    // The check is strictly after the end, so the looper runs for at least ms.
    waitUntil { System.currentTimeMillis() > end }
}
