package testing

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A beach with the given id and empty details (Beach2 has some seventy fields). */
fun beachWithId(id: Int): Beach2 {
    val constructor = Beach2::class.java.constructors.maxByOrNull { it.parameterCount }!!
    val args = constructor.parameterTypes.map {
        when (it) {
            Int::class.javaPrimitiveType -> id
            String::class.java -> ""
            else -> null
        }
    }
    return constructor.newInstance(*args.toTypedArray()) as Beach2
}

/** The device part: installs a package signed with the first Google certificate that play-services-basement 18.1.0 knows. */
fun installGoogleSigned(name: String) {
    val known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza")
        .apply { isAccessible = true }.get(null) as Array<*>
    val certificate = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf")
        .apply { isAccessible = true }.invoke(known[0]) as ByteArray
    shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
        packageName = name
        versionCode = 230_000_000
        signatures = arrayOf(Signature(certificate))
        applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
    })
}

/** Play Services and the Play Store installed, as on a device with Google services. */
fun installPlayServices() {
    installGoogleSigned("com.android.vending")
    installGoogleSigned("com.google.android.gms")
}
