package run

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testing.waitUntil
import java.util.concurrent.TimeUnit
import java.io.File

/**
 * Not a test: starts the app as a device would (the Application, then each manifest provider,
 * then the launcher activity), saves a screenshot of each screen under target/screens/ and prints
 * the texts shown. `mvn -q test -Dtest=Launch`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    /**
     * The Application is already created by Robolectric; the rest of this follows the order a
     * device uses at process start.
     */
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        // The device has the Play Store and Play Services, as the start gate expects.
        testing.installPlayServices()
        // A device instantiates every <provider> of the manifest at process start (attachInfo + onCreate).
        val pkg = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        // getPackageInfo may give null providers, hence orEmpty. An authority may list several
        // names separated by ";", and the first is enough to find the provider. Acquiring a client
        // creates the provider (attachInfo and onCreate), so closing it at once is enough.
        pkg.providers.orEmpty().forEach { info ->
            app.contentResolver.acquireContentProviderClient(info.authority.split(";").first())?.close()
            println("provider: ${info.name} (${info.authority})")
        }
        // The launcher activity, as the home screen would start it.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // Without a launcher activity the run prints this and ends without a screenshot.
        if (intent == null) {
            println("no launcher activity in the manifest yet")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        println("activity: ${cls.name}")
        // The start gate answers from other threads: wait for its notice or for the bottom bar.
        val bar = { activity.findViewById<View>(com.cyrivo.mareas.espana.R.id.bottom_navigation) }
        // Only a dialog still showing counts, because the latest dialog may be one already
        // dismissed.
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // waitUntil throws "timed out" if neither appears within its default ten seconds.
        waitUntil { dialog() != null || bar()?.isShown == true }
        dialog()?.let { notice ->
            screen(notice.window!!.decorView, "notice")
            // The user accepts the GDPR notice, as on a first start.
            notice.findViewById<View>(com.alrofen.gdpr.R.id.acceptAllBtn)?.performClick()
            waitUntil { bar()?.isShown == true }
        }
        // Let the first tab load its data.
        repeat(100) { ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS); Thread.sleep(30) }
        screen(activity.window.decorView, "main")
    }

    private fun screen(root: View, name: String) {
        // createBitmap throws for a zero width or height, so the view must already be laid out.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The path is relative to the working directory, and parent folders are created as needed.
        val png = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath} (${root.width}x${root.height})")
        printTexts(root)
    }

    private fun printTexts(v: View) {
        // A hidden view is skipped with all its children.
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) {
            // Ids made at run time have no resource entry; getResourceEntryName then throws, and
            // the view is printed without a name.
            val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
            println("text: \"${v.text}\"  [${v.javaClass.simpleName}${id?.let { " #$it" } ?: ""}]")
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) printTexts(v.getChildAt(i))
    }
}
