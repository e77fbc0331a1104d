/*
 * Drives BeachPortFragment inside an AppCompatActivity, using the app's Koin graph, a local
 * weather server and an anonymous Firebase user. Each test first shows a beach or a port through
 * the activity's BeachPortViewModel and waits until the title text shows its name. It then works
 * the fragment's widgets as a user would: it picks days in the date picker, toggles the favourite
 * and share menu items, and taps the beach buttons. What is shown or started is compared with the
 * repository's own data.
 */
package app.explore

import testing.stopApp
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.community.BeachPortViewModel
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.databinding.FragmentBeachPortBinding
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.google.firebase.auth.FirebaseAuth
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import data.BeachDataRepository
import data.RealTimeDataBase
import java.io.File
import kotlinx.coroutines.runBlocking
import localserver.WeatherServer
import app.ui.adapter.TideAdapter
import com.cyrivo.mareas.espana.mvp.domain.entities.TidePoint
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.launch
import testing.startApp
import testing.waitUntil
import tides.PortClock

@RunWith(RobolectricTestRunner::class)
class BeachPortFragmentTest {
    /**
     * A writable folder outside the test resources; start fills it, so the served files can be
     * added without touching the shared resources.
     */
    private val weatherDir = File("target/beach-weather").apply { mkdirs() }
    private lateinit var server: WeatherServer
    private lateinit var activity: AppCompatActivity
    private lateinit var viewModel: BeachPortViewModel
    private lateinit var binding: FragmentBeachPortBinding
    /**
     * Read from Koin's global context on each use, so it refers to the graph that startApp built
     * for the current test.
     */
    private val repository get() = GlobalContext.get().get<BeachDataRepository>()

    @Before
    fun start() {
        // The Cádiz port (36.5358, -6.2839) and beach 502 (43.5413, -5.6531) answer with the weather of the served Cádiz files.
        for (kind in listOf("weather", "forecast")) for (place in listOf("36.54_-6.28", "43.54_-5.65"))
            File("src/test/resources/servers/weather/${kind}_36.53_-6.29.json").copyTo(File(weatherDir, "${kind}_$place.json"), true)
        server = WeatherServer(0, weatherDir)
        System.setProperty("weather.url", server.url)
        FirebaseAuth.getInstance().signInAnonymously()
        startApp()
        activity = launch(AppCompatActivity::class.java)
        // commitNow adds the fragment synchronously, so its view exists before the binding is
        // taken from the content frame.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BeachPortFragment.newInstance()).commitNow()
        // The view model comes from the activity, so showBeachPort calls made here reach what the
        // fragment shows, and show waits until that is rendered.
        viewModel = activity.getViewModel()
        // The fragment is the only child added to the content frame, so child 0 is its root view.
        binding = FragmentBeachPortBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @After
    fun stop() {
        stopApp()
        server.close()
        System.clearProperty("weather.url")
    }

    private fun show(place: IBeachPort2) {
        viewModel.showBeachPort(place)
        // Waiting on the rendered title rather than on the view model's state ensures the fragment
        // has shown the place before the next step.
        waitUntil { binding.valueText.text.toString() == place.mainName }
    }

    /** Picks the day in the date picker that a tap on the date opens, as a user does. */
    private fun pick(day: Int, month: Int, year: Int) {
        binding.dataLayout.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("Datepickerdialog") != null }
        // The dialog opened by the tap is looked up by its fragment tag once it has been attached.
        val picker = activity.supportFragmentManager.findFragmentByTag("Datepickerdialog") as DatePickerDialog
        // The picker takes a zero-based month while the date text shows a one-based one, so
        // pick(15, 6, 2021) passes 5 and waits for the text 15/06/2021.
        picker.onDayOfMonthSelected(year, month - 1, day)
        picker.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        waitUntil { binding.dataLayout.text == "%02d/%02d/%d".format(day, month, year) }
    }

    private fun assertTidesOf(portCodeName: String, day: Int) {
        val expected = runBlocking {
            // The expected tides come straight from the repository for noon of that day in the
            // Madrid zone, as computed by PortClock.noonUtc.
            repository.getLocalDayTideData(PortClock.noonUtc(DateTime().withDate(2021, 6, day).withTime(12, 0, 0, 0), "Europe/Madrid"), portCodeName)
        }
        val rows = binding.forecastList
        assertEquals(expected.localDayTidePoints.size, rows.adapter!!.itemCount)
        // The RecyclerView is measured and laid out by hand so that its row views exist and can be
        // read.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        val first = expected.localDayTidePoints[0]
        // Only the first row's time and coefficient are compared; the time is formatted in the
        // time zone of the tide data.
        assertEquals(PortClock.formatShortTime(first.dateUtc, expected.timeZone),
            rows.getChildAt(0).findViewById<android.widget.TextView>(R.id.tideTime).text)
        assertEquals(first.coeff.toString(), rows.getChildAt(0).findViewById<android.widget.TextView>(R.id.tideCoefficient).text)
        val line = binding.lcTidesGraph.data!!.dataSets[0].entries
        // The chart's first data set must hold the expected y values, one for one and in order.
        assertEquals(expected.yValues, line.map { it.y })
    }

    @Test
    fun beachAndPortShowTheTidesOfThePickedDay() {
        val beach = runBlocking { repository.getBeach(502) }
        val port = runBlocking { repository.getPort("cadiz") }
        // Beach 502 takes its tides from the gijon port, so each place is checked against the port
        // whose tide data it shows.
        for ((place, reference) in listOf(beach to "gijon", port to "cadiz")) {
            show(place)
            pick(15, 6, 2021)
            assertTidesOf(reference, 15)
            // The day-15 values are kept to show that picking day 16 redraws the chart as well as
            // the table.
            val before = binding.lcTidesGraph.data!!.dataSets[0].entries.map { it.y }
            pick(16, 6, 2021)
            assertTidesOf(reference, 16)
            assertNotEquals(before, binding.lcTidesGraph.data!!.dataSets[0].entries.map { it.y })
        }
        assertTrue(binding.subtitleText.text.startsWith("Cádiz"))
        // A table of a single tide shows that tide.
        val rows = binding.forecastList
        (rows.adapter as TideAdapter).updateTides(listOf(TidePoint(DateTime(2021, 6, 15, 10, 0, DateTimeZone.UTC), 3.1f, 80f, "cadiz")), "Europe/Madrid")
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // A tide at 10:00 UTC in June is shown as 12:00, because Europe/Madrid is two hours ahead
        // of UTC in summer.
        assertEquals("12:00", rows.getChildAt(0).findViewById<android.widget.TextView>(R.id.tideTime).text)
    }

    @Test
    fun favouriteToggleAddsAndRemovesTheFavourite() {
        val port = runBlocking { repository.getPort("cadiz") }
        val favorites = GlobalContext.get().get<RealTimeDataBase>()
        show(port)
        binding.toolbar.menu.performIdentifierAction(R.id.action_favorite, 0)
        // The toggle goes through the RealTimeDataBase from Koin; its favourites flow holds the
        // port after the first toggle and is empty after the second.
        waitUntil { favorites.favoritesFlow.value == listOf(port) }
        binding.toolbar.menu.performIdentifierAction(R.id.action_favorite, 0)
        waitUntil { favorites.favoritesFlow.value.isEmpty() }
    }

    @Test
    fun shareSendsTheLink() {
        show(runBlocking { repository.getPort("cadiz") })
        binding.toolbar.menu.performIdentifierAction(R.id.action_share, 0)
        var sent: Intent? = null
        // Each poll reads nextStartedActivity once and keeps the result when it is not null,
        // because reading it removes the intent from the shadow's queue.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { sent = it } != null }
        assertEquals(Intent.ACTION_SEND, sent!!.action)
        // The shared text must contain the port's type and id inside the encoded link, with = and
        // & escaped as %3D and %26.
        assertTrue(sent!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("type%3Dport%26id%3Dcadiz"))
    }

    @Test
    fun beachButtonsStartTheirScreensWithTheBeachAndAPortHidesTheBeachOnes() {
        val beach = runBlocking { repository.getBeach(502) }
        show(beach)
        // Waits until the weather icon reaches full alpha before any tap, because the weather
        // extras are checked below.
        waitUntil { binding.includedBeachButtons.weatherIconIv.alpha == 1f }
        val buttons = binding.includedBeachButtons
        // The buttons a port must hide; emergencyCircleIv is tapped above but not checked after
        // the port is shown.
        val beachOnly = listOf(buttons.emergencyIv, buttons.geoAmbientIv, buttons.servicesIv)
        for ((button, screen) in listOf(buttons.sunMoonTv to "SunAndMoonDetailActivity", buttons.weatherIconIv to "WeatherDetailActivity",
            buttons.emergencyIv to "EmergencyActivity", buttons.emergencyCircleIv to "EmergencyActivity", buttons.geoAmbientIv to "GeoAmbientActivity", buttons.servicesIv to "ServicesActivity")) {
            // The screen name is the failure message, so a failure tells which button was not
            // shown.
            assertTrue(screen, button.isShown)
            button.performClick()
            var started: Intent? = null
            waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
            assertEquals(screen, started!!.component!!.className.substringAfterLast('.'))
            // Each screen receives the shown beach as its beachPort extra; two of them also get
            // the extras checked below.
            assertEquals(beach, started!!.getSerializableExtra("beachPort"))
            when (screen) {
                "SunAndMoonDetailActivity" -> assertTrue(started!!.getSerializableExtra("dateTime") is DateTime)
                "WeatherDetailActivity" -> assertTrue(started!!.hasExtra("currentWeather") && started!!.hasExtra("forecastWeather"))
            }
        }
        show(runBlocking { repository.getPort("cadiz") })
        // Once the port is shown, isShown is false for each beach-only button.
        assertTrue(beachOnly.none { it.isShown })
    }
}
