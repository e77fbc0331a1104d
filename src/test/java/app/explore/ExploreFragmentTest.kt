/*
 * Drives the Explore tab over the shipped data on a tall screen. A local photo server runs, and
 * the weather url points at a local address where the test starts no server. Setup waits until the
 * map holds twelve markers. The tests then switch between map and list with the primary button and
 * walk the grouped list by tapping row labels. They check rows by joining each row's texts with a
 * bar, and also check map markers, the selected-beach panel, the activity-scoped view models and
 * the location-permission flow through PermissionsActivity.
 */
package app.explore

import testing.launch
import testing.shownTexts
import testing.startApp
import testing.stopApp
import testing.waitUntil
import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.community.BeachPortViewModel
import app.community.MainViewModel
import app.community.TideDetailState
import com.alrofen.transit.shared.lib.ui.PermissionsActivity
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.google.android.libraries.maps.GoogleMap
import com.google.firebase.auth.FirebaseAuth
import com.google.android.libraries.maps.MapView
import com.synnapps.carouselview.CarouselView
import data.RealTimeDataBase
import localserver.PhotoServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The Explore tab as MainActivity hosts it (activity-scoped view models), on the shipped data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class ExploreFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Serves the photos from the test resources; its url is set as photos.url before the app
     * starts.
     */
    private val photos = PhotoServer(0, File("src/test/resources/servers/photos"))
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: ExploreFragment
    private lateinit var map: GoogleMap

    @Before
    fun setUp() {
        System.setProperty("photos.url", photos.url)
        // The test starts no server behind this weather url.
        System.setProperty("weather.url", "http://127.0.0.1:9/")
        FirebaseAuth.getInstance().signInAnonymously()
        startApp()
        activity = launch(AppCompatActivity::class.java)
        fragment = ExploreFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // getMapAsync hands the map back in a callback, so the field is set later and setup waits
        // for it.
        fragment.requireView().findViewById<MapView>(R.id.map_view).getMapAsync { map = it }
        // isInitialized is checked first, because the lateinit map may not be assigned yet when
        // the wait begins.
        waitUntil { ::map.isInitialized && map.markers.size == 12 }
    }

    @After
    fun tearDown() {
        stopApp()
        photos.close()
        System.clearProperty("photos.url")
        System.clearProperty("weather.url")
    }

    private fun view(id: Int): View = fragment.requireView().findViewById(id)
    /** The one view of [id] that the window shows, as the user finds it. */
    private fun shown(id: Int): View = activity.window.decorView.allViews.single { it.id == id && it.isShown }
    private val recycler get() = view(R.id.recycler) as RecyclerView
    /**
     * Collects texts depth first in child order; a view that is neither a TextView nor a ViewGroup
     * adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> v.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }
    /**
     * Each row laid out by the RecyclerView becomes its texts joined with a bar; a province row
     * labelled A Coruña with 1 gives A Coruña|1.
     */
    private fun rows() = recycler.children.map { texts(it).joinToString("|") }.toList()
    /**
     * Taps the first row from the top that holds the label as one of its texts.
     */
    private fun tap(label: String) = recycler.children.first { label in texts(it) }.performClick()
    /**
     * Waits until the rows match the given ones exactly and in the same order.
     */
    private fun expect(vararg rows: String) = waitUntil { rows() == rows.toList() }
    /** Asturias, then Gijón, in the list; back on the map, a tap on San Lorenzo's marker. */
    private fun selectSanLorenzoOnTheMap() {
        shown(R.id.primary_button).performClick()
        waitUntil { rows().size == 12 }
        tap("Asturias")
        waitUntil { rows().size == 3 }
        tap("Gijón")
        // Waits on the markers, because the map must hold Gijón's three places before switching
        // back to it.
        waitUntil { beachPortMarkers().size == 3 }
        shown(R.id.primary_button).performClick()  // map mode
        // performMarkerClick reports whether the click was handled, and the test requires that it
        // was.
        assertTrue(map.performMarkerClick(map.markers.first { it.title == "San Lorenzo" }))
    }
    /**
     * Only markers tagged with a beach or port count; any marker with another tag is left out.
     */
    private fun beachPortMarkers() = map.markers.mapNotNull { it.tag as? IBeachPort2 }.map { it.mainName }

    @Test
    fun listsEachRoutingOfTheShippedDataAndBackGoesUp() {
        shown(R.id.primary_button).performClick()  // list mode
        waitUntil { rows().size == 12 }
        tap("Galicia")
        // Tapping a region opens it, with the region as the first row and its provinces below.
        expect("Galicia", "A Coruña|1", "Lugo|0", "Pontevedra|2")
        tap("Pontevedra")
        expect("Galicia", "1|Pontevedra|Sanxenxo", "1|Pontevedra|Vigo")
        tap("Vigo")
        // The town row stays in place, and its places are listed under it; the map markers match
        // those places.
        expect("Galicia", "1|Pontevedra|Sanxenxo", "2|Pontevedra|Vigo", "Samil", "Vigo")
        assertEquals(listOf("Samil", "Vigo"), beachPortMarkers())
        // Each tap on the header goes up one level: from Vigo's places to the Pontevedra towns,
        // then to the Galicia provinces, then to the twelve top rows.
        tap("Galicia")
        expect("Galicia", "1|Pontevedra|Sanxenxo", "1|Pontevedra|Vigo")
        tap("Galicia")
        tap("Galicia")
        waitUntil { rows().size == 12 }

        tap("Canarias")
        expect("Canarias", "Fuerteventura|1", "Gran Canaria|1", "Lanzarote|1", "La Gomera|1", "El Hierro|1", "La Palma|1",
            "Tenerife|2", "La Graciosa|1", "Alegranza|1")
        tap("Tenerife")
        expect("Canarias", "1|Santa Cruz de Tenerife (Tenerife)|Santa Cruz de Tenerife", "1|Santa Cruz de Tenerife (Tenerife)|Adeje")
        tap("Adeje")
        waitUntil { beachPortMarkers() == listOf("Playa del Duque") }
        tap("Canarias")
        tap("Canarias")
        tap("Canarias")
        waitUntil { rows().size == 12 }

        tap("Asturias")
        expect("Asturias", "2|Asturias|Gijón", "1|Asturias|Llanes")
        tap("Gijón")
        // The Gijón places are listed right after its row, and Llanes stays below them.
        expect("Asturias", "3|Asturias|Gijón", "San Lorenzo", "Poniente", "Gijón", "1|Asturias|Llanes")
        assertEquals(listOf("San Lorenzo", "Poniente", "Gijón"), beachPortMarkers())
    }

    @Test
    fun selectedBeachShowsItsPanelAndInfoOpensItInTheBeachTab() {
        selectSanLorenzoOnTheMap()
        val panel = view(R.id.selectedBeach)
        // The panel is ready once it is visible and its carousel has two pages.
        waitUntil { panel.visibility == View.VISIBLE && (view(R.id.carousel) as CarouselView).pageCount == 2 }
        assertEquals("San Lorenzo", panel.findViewById<TextView>(R.id.title_text).text.toString())

        // This primary button is found inside the panel, unlike the list and map button reached
        // with shown.
        panel.findViewById<View>(R.id.primary_button).performClick()
        // The beach tab's view model is read from the activity store, as MainActivity hosts it, to
        // check that San Lorenzo opened there and the beach tab is selected.
        waitUntil { (activityVm<BeachPortViewModel>().stateFlow.value as? TideDetailState.BeachSuccess)?.beach?.nombre == "San Lorenzo" }
        assertEquals(MainViewModel.Tab.BeachTab, activityVm<MainViewModel>().selectedTabFlow.value)
    }

    /**
     * The factory defines no create of its own, so this lookup is meant only for view models
     * already in the activity's store.
     */
    private inline fun <reified T : androidx.lifecycle.ViewModel> activityVm(): T =
        androidx.lifecycle.ViewModelProvider(activity, object : androidx.lifecycle.ViewModelProvider.Factory {})[T::class.java]

    @Test
    fun deniedLocationPermissionKeepsTheGpsButtonAndSaysSo() {
        // The GPS button starts PermissionsActivity, and the test reads that intent from the
        // application's shadow and launches the activity with it.
        val gps = shown(R.id.secondary_button)
        gps.performClick()
        waitUntil { shadowOf(app).nextStartedActivity?.let { started = it; true } ?: false }
        val permissions = launch(PermissionsActivity::class.java, started)
        // The result callback is called directly with a denial, as the system would call it after
        // the dialog.
        permissions.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        val message = app.getString(R.string.alert_will_not_show_again)
        waitUntil { message in shownTexts(activity.window.decorView) }
        // A denial leaves the GPS button visible and the map's my-location layer off.
        assertEquals(View.VISIBLE, gps.visibility)
        assertFalse(map.isMyLocationEnabled)
    }

    @Test
    fun grantedLocationShowsWhereTheUserIsAndThePanelKeepsItsFavouriteStar() {
        shown(R.id.secondary_button).performClick()
        waitUntil { shadowOf(app).nextStartedActivity?.let { started = it; true } ?: false }
        // Granting in the shadow app makes later permission checks pass, which agrees with the
        // granted result passed to the callback.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        launch(PermissionsActivity::class.java, started)
            .onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitUntil { map.isMyLocationEnabled }
        // Once location is on, the GPS button hides, so the next visible secondary_button is the
        // panel's favourite star.
        waitUntil { activity.window.decorView.allViews.none { it.id == R.id.secondary_button && it.isShown } }
        selectSanLorenzoOnTheMap()
        waitUntil { view(R.id.selectedBeach).isShown }
        val favorites = GlobalContext.get().get<RealTimeDataBase>().favoritesFlow
        // Each press toggles San Lorenzo: the first shows the added message with one stored
        // favourite, the second shows the removed message with none left.
        for ((message, stored) in listOf("Añadido a favoritos" to 1, "Eliminado de favoritos" to 0)) {
            shown(R.id.secondary_button).performClick()
            waitUntil { message in shownTexts(activity.window.decorView) && favorites.value.size == stored }
        }
    }

    /**
     * Set by the waits on started intents, which take the intent off the queue, and then passed to
     * launch.
     */
    private var started: android.content.Intent? = null
}
