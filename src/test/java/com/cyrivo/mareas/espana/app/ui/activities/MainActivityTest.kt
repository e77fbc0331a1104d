/*
 * Drives MainActivity through its start gate (the Play Services check, anonymous sign-in and the
 * GDPR notice), its bottom-navigation tabs, and the updater flow fed by a local UpdateInfoServer.
 * Tests replace Koin bindings with loadKoinModules after startApp and before launch, so the
 * activity resolves the replacement. ready() is the common path: it accepts the notice and waits
 * for the bar to be visible. tearDown stops the launched screens and Koin, closes any server, and
 * clears the updater.url property that updateInfo set.
 */
package com.cyrivo.mareas.espana.app.ui.activities

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import app.dependencies.AndroidShareLinkProvider
import app.result.Failure
import app.result.Success
import com.alrofen.common.updater.lib.ui.AppDownloaderActivity
import com.alrofen.common.updater.lib.ui.ForceUpdateActivity
import com.alrofen.common.updater.lib.ui.UpdateReceiver
import com.cyrivo.mareas.espana.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import data.BeachDataRepository
import data.RealTimeDataBase
import gdpr.GdprNoticeDialog
import kotlinx.coroutines.runBlocking
import localserver.UpdateInfoServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import services.Authenticator
import services.Compatibility
import services.Compatibility.Availability.Unavailable
import testing.beachWithId
import testing.controllerOf
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import testing.launch
import testing.runFor
import testing.shownTexts
import testing.startApp
import app.community.ExploreState
import app.community.ExploreViewModel
import com.cyrivo.mareas.espana.mvp.domain.entities.Community
import org.koin.androidx.viewmodel.ext.android.getViewModel
import testing.stopApp
import testing.waitUntil
import java.io.File

/** The main screen as the README's start command starts it: provider first, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Holds the files UpdateInfoServer serves. JUnit creates it fresh for each test and deletes it
     * afterwards.
     */
    @get:Rule val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, not a stored value, because each test's startApp makes a new Koin context
     * and stopApp ends it.
     */
    private val koin get() = GlobalContext.get()
    /**
     * Only tests that serve update info or downloads set this. It stays null otherwise, hence the
     * safe call in tearDown.
     */
    private var server: UpdateInfoServer? = null

    // The Firebase stand-ins live as long as the test JVM: a new anonymous user starts afresh.
    @Before fun newUser() { FirebaseAuth.getInstance().signInAnonymously() }

    /**
     * Clearing updater.url stops a later test from reaching this test's closed server.
     */
    @After fun tearDown() {
        stopApp()
        server?.close()
        System.clearProperty("updater.url")
    }


    /**
     * ready() and Launch treat this bar becoming visible as the sign that the gate has finished.
     */
    private val MainActivity.bar get() = findViewById<BottomNavigationView>(R.id.bottom_navigation)
    /**
     * A tab counts as shown only if its fragment, looked up by tag, is visible. A missing fragment
     * gives false.
     */
    private fun MainActivity.shown(tab: String) = supportFragmentManager.findFragmentByTag(tab)?.isVisible == true

    /** Runs the gate to the GDPR notice, runs [beforeAccepting], accepts the notice and waits for Ready. */
    private fun ready(intent: Intent = Intent(app, MainActivity::class.java), beforeAccepting: () -> Unit = {}): MainActivity {
        // Koin must be up before launch, since the activity resolves its dependencies as it
        // starts.
        startApp()
        val activity = launch(MainActivity::class.java, intent)
        // This is a lambda so the dialog fragment is looked up again on each call; it is only
        // added after the gate gets that far.
        val notice = { activity.supportFragmentManager.findFragmentByTag("gdprNotice") as GdprNoticeDialog? }
        waitUntil { notice()?.dialog?.isShowing == true }
        // This runs while the notice is still open, so data saved here is in place before the gate
        // completes and the first tab is chosen.
        beforeAccepting()
        notice()!!.dialog!!.findViewById<View>(com.alrofen.gdpr.R.id.acceptAllBtn).performClick()
        waitUntil { activity.bar.visibility == View.VISIBLE }
        return activity
    }

    /** Serves the update info that [json] gives for the server's URL. */
    private fun updateInfo(json: (String) -> String) {
        // Port 0 lets the server pick a free port. Its URL reaches the updater through the
        // updater.url system property.
        server = UpdateInfoServer(0, folder.root).also { System.setProperty("updater.url", it.url) }
        // The JSON is built from the server's URL so that it can point download links back at this
        // same server, as the forced-update test does.
        File(folder.root, "tides_update_info.json").writeText(json(server!!.url))
    }

    @Test
    fun missingPlayServicesShowsItsResolutionDialog() {
        // Without Play Services the gate shows a resolution dialog and keeps the activity open, as
        // the assertion checks.
        startApp(playServices = false)
        val activity = launch(MainActivity::class.java)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun playServicesThatCannotBeFixedShowTheErrorAndFinish() {
        startApp()
        // A device whose Play Services no dialog can fix (an error code that is not user-resolvable).
        loadKoinModules(module { single<Compatibility> { object : Compatibility { override suspend fun currentStateAsync() = Unavailable } } })
        // The replacement Compatibility answers Unavailable, so the gate shows the
        // play_services_error_message toast and finishes.
        val activity = launch(MainActivity::class.java)
        waitUntil { activity.isFinishing }
        assertEquals(app.getString(R.string.play_services_error_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedSignInShowsTheFinishDialog() {
        startApp()
        // The real Authenticator is fetched first so that the object below can delegate every call
        // it does not override.
        val real = koin.get<Authenticator>()
        loadKoinModules(module {
            single<Authenticator> {
                object : Authenticator by real {
                    /**
                     * Reporting not signed in forces a sign-in attempt, and a failing
                     * anonymousSignIn makes the gate show the finish dialog.
                     */
                    override fun isSignedIn() = false
                    override suspend fun anonymousSignIn() = Failure("offline")
                }
            }
        })
        val activity = launch(MainActivity::class.java)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(app.getString(R.string.finish_dialog_message) in shownTexts(ShadowDialog.getLatestDialog().window!!.decorView))
        // The finish dialog leaves the activity open until the user answers it.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutLastSeenExploreOpensAndEachTabKeepsItsFragment() {
        // With no last-seen beach stored, Explore is the first tab.
        val activity = ready()
        assertTrue(activity.shown("ExploreTab"))
        val explore = activity.supportFragmentManager.findFragmentByTag("ExploreTab")
        // Each pair is a bottom-bar item and its fragment tag. The last pair returns to Explore,
        // so the assertSame below compares instances after a full round.
        for ((item, tab) in listOf(R.id.nav_port to "BeachTab", R.id.nav_favourites to "FavoritesTab",
                R.id.nav_admin to "AdminTab", R.id.nav_premium to "PremiumTab", R.id.nav_explore to "ExploreTab")) {
            activity.bar.selectedItemId = item
            waitUntil { activity.shown(tab) }
            // Exactly one fragment is visible after each switch, so tabs are hidden, not stacked.
            assertEquals(1, activity.supportFragmentManager.fragments.count { it.isVisible })
        }
        // The same Explore instance survives the round, which shows that switching tabs keeps
        // fragments instead of recreating them.
        assertSame(explore, activity.supportFragmentManager.findFragmentByTag("ExploreTab"))
        // Back on Explore goes up a level; on another tab it finishes.
        val levels = activity.getViewModel<ExploreViewModel>()
        // Pressing a community moves the Explore view model off ShowCommunities. Back should bring
        // it back without finishing.
        levels.onCommunityPressed(Community.ASTURIAS)
        waitUntil { levels.stateFlow.value !is ExploreState.ShowCommunities }
        activity.onBackPressed()
        waitUntil { levels.stateFlow.value is ExploreState.ShowCommunities }
        assertFalse(activity.isFinishing)
        activity.bar.selectedItemId = R.id.nav_favourites
        waitUntil { activity.shown("FavoritesTab") }
        // On Favourites, Back finishes the activity.
        activity.onBackPressed()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun lastSeenBeachOpensTheBeachTab() {
        val activity = ready {
            // The last-seen beach 610 is stored inside beforeAccepting, so it exists when the gate
            // picks the first tab.
            runBlocking { koin.get<RealTimeDataBase>().saveLastSeen(koin.get<BeachDataRepository>().getBeach(610)) }
        }
        assertTrue(activity.shown("BeachTab"))
    }

    @Test
    fun beachLinkOpensThatBeach() {
        // The link comes from the app's own share-link provider, so it has the form a shared link
        // would have. A Failure result would throw here in the cast.
        val link = runBlocking { (AndroidShareLinkProvider(app).getShareLink(beachWithId(610)) as Success).value }
        // A VIEW intent with the link as its data, as opening a shared link starts the activity.
        val activity = ready(Intent(Intent.ACTION_VIEW, Uri.parse(link), app, MainActivity::class.java))
        waitUntil { activity.shown("BeachTab") }
        // The beach tab shows (and so stores as last seen) the linked beach.
        waitUntil { (runBlocking { koin.get<RealTimeDataBase>().getLastSeen() } as? Beach2)?.id == 610 }
        // The user goes to Explore and leaves the app; back in it, Explore stays (the link is not opened again).
        activity.bar.selectedItemId = R.id.nav_explore
        waitUntil { activity.shown("ExploreTab") }
        // A full background-and-foreground cycle on the same instance, whose intent still holds
        // the link. Explore staying shown proves the link is handled once.
        controllerOf(activity).pause().stop().restart().start().resume()
        // This gives any delayed reaction to the restart time to happen before the check.
        runFor(2_000)
        assertTrue(activity.shown("ExploreTab"))
    }

    @Test
    fun optionalUpdateShowsTheSnackbar() {
        // The app should answer this stored optional-update info with a snackbar carrying the
        // update_available text.
        updateInfo { File("src/test/resources/servers/updater/update_optional.json").readText() }
        val activity = ready()
        waitUntil { app.getString(R.string.update_available) in shownTexts(activity.window.decorView) }
    }

    @Test
    fun forcedUpdateOpensItsScreenWhoseDownloaderSavesTheApk() {
        // furl points at tides.apk on this server, which the next line creates. With this info the
        // main screen must start ForceUpdateActivity.
        updateInfo { url -> """{"do":false,"gp":false,"web":false,"p":"com.cyrivo.mareas.espana","vc":1000,"fuvc":1000,""" +
            """"furl":"${url}tides.apk","wurl":"https://example.org/tides","v":1}""" }
        // The content is plain text. The test only checks that the downloader saves the same
        // bytes.
        File(folder.root, "tides.apk").writeText("APK bytes")
        val activity = ready()
        // peek leaves the intent in place; nextStartedActivity then takes it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val forceIntent = shadowOf(activity).nextStartedActivity
        assertEquals(ForceUpdateActivity::class.java.name, forceIntent.component!!.className)
        // Robolectric records started activities but does not start them, so each screen in the
        // chain is launched by hand from its intent.
        val force = launch(ForceUpdateActivity::class.java, forceIntent)
        force.findViewById<View>(com.alrofen.common.updater.R.id.updateBtn).performClick()
        val downloadIntent = shadowOf(force).nextStartedActivity
        assertEquals(AppDownloaderActivity::class.java.name, downloadIntent.component!!.className)
        val downloader = launch(AppDownloaderActivity::class.java, downloadIntent)
        // The downloader must save under filesDir/apk, using the file name from the URL.
        val saved = File(app.filesDir, "apk/tides.apk")
        waitUntil { saved.exists() && saved.readText() == "APK bytes" }
        val bar = downloader.findViewById<ProgressBar>(com.alrofen.common.updater.R.id.progressBar)
        // A finished download shows a determinate bar at 100.
        waitUntil { bar.isShown && !bar.isIndeterminate && bar.progress == 100 }
        // The APK is then committed to the package installer, which reports the session's status to UpdateReceiver.
        waitUntil { shadowOf(app).broadcastIntents.any { it.component?.className == UpdateReceiver::class.java.name } }
        // The installer's part: the status, filled into the PendingIntent the session was committed with.
        val status = PendingIntent.getBroadcast(app, 13456, Intent(app, UpdateReceiver::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)!!
        // The PendingIntent above is found only if the app registered one with request code 13456
        // for UpdateReceiver; FLAG_NO_CREATE makes it null otherwise, so the !! fails.
        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
        // PENDING_USER_ACTION carries the confirm intent in EXTRA_INTENT, which the receiver is
        // expected to start.
        status.send(app, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION).putExtra(Intent.EXTRA_INTENT, confirm))
        // The sequence drains the started activities until one has the confirm action. Intents
        // checked on earlier passes are consumed.
        waitUntil { generateSequence { shadowOf(app).nextStartedActivity }.any { it.action == confirm.action } }
        // A SUCCESS status should then end in the success toast.
        status.send(app, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Update completed successfully" }
    }

    @Test
    fun aDownloadTheServerRefusesShowsTheErrorAndSavesNothing() {
        // No gone.apk exists in the folder, so the server refuses the download.
        server = UpdateInfoServer(0, folder.root)
        // The downloader is launched directly with EXTRA_URL, bypassing the update screens.
        launch(AppDownloaderActivity::class.java, Intent(app, AppDownloaderActivity::class.java).putExtra("EXTRA_URL", "${server!!.url}gone.apk"))
        val title = app.getString(R.string.download_error_title)
        waitUntil { ShadowDialog.getLatestDialog()?.let { title in shownTexts(it.window!!.decorView) } == true }
        // The refused download leaves no file behind.
        assertFalse(File(app.filesDir, "apk/gone.apk").exists())
    }
}
