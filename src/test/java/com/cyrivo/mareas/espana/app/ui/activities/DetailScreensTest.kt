/*
 * Tests the beach detail screens, each launched with a Beach2 extra named beachPort. setUp points
 * the photo address at a local PhotoServer through a system property, makes Rx computation and
 * main-thread work run on the calling thread, starts the app and loads beach 502; tearDown undoes
 * each step. open puts Serializable extras into the intent, and started returns the next intent an
 * activity launched, so click assertions read what a screen opened.
 */
package com.cyrivo.mareas.espana.app.ui.activities

import testing.launch
import testing.startApp
import testing.stopApp
import testing.waitUntil
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.CurrentWeather
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.ForecastWeather
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.ListItem
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.Main
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.Weather
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.Wind
import com.synnapps.carouselview.CarouselView
import data.BeachDataRepository
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import localserver.PhotoServer
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.Serializable

/** The detail screens opened as the beach tab opens them, on beach 502 (San Lorenzo, Gijón) of the shipped data. */
@RunWith(RobolectricTestRunner::class)
class DetailScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val photos = PhotoServer(0, File("src/test/resources/servers/photos"))
    private lateinit var beach: Beach2

    @Before
    fun setUp() {
        // Set before the app starts and cleared after it stops, so the screens build photo
        // addresses on the local server.
        System.setProperty("photos.url", photos.url)
        // Trampoline runs each task at once on the subscribing thread, so Rx results reach the
        // views before the assertions read them.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Koin starts from the manifest's provider, as on a device
        startApp()
        // Loaded once per test; the variants below are copies of it.
        beach = runBlocking { GlobalContext.get().get<BeachDataRepository>().getBeach(502) }
    }

    @After
    fun tearDown() {
        stopApp()
        photos.close()
        System.clearProperty("photos.url")
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Each pair becomes one intent extra; values must be Serializable, as Beach2, DateTime and the
     * weather entities are here.
     */
    private inline fun <reified A : Activity> open(vararg extras: Pair<String, Serializable>): A =
        launch(A::class.java, Intent(app, A::class.java).apply { extras.forEach { putExtra(it.first, it.second) } })

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Robolectric removes the intent it returns, so each call after a click reads that click's
     * intent, or null when none was started.
     */
    private fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun sunAndMoonShowsTheTimesInTheBeachZone() {
        // 10:00 UTC is shown as 12:00, the beach's zone being two hours ahead in July.
        val a = open<SunAndMoonDetailActivity>("beachPort" to beach, "dateTime" to DateTime(2026, 7, 15, 10, 0, DateTimeZone.UTC))
        assertEquals("San Lorenzo", a.text(R.id.location_name))
        assertEquals("15/07/2026", a.text(R.id.emergency_callapsed_text_two))
        assertEquals("12:00", a.text(R.id.location_time))
        assertEquals("Salida del sol: 06:55", a.text(R.id.sun_text_view10))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.sun_image_view2).visibility)
    }

    @Test
    fun weatherShowsNowAndTheForecastRows() {
        // The forecast row's time is three hours after the current one, 13:00 UTC, which is shown
        // as 15:00 in the beach's zone.
        val now = CurrentWeather(listOf(Weather(800, "01d", "cielo claro")), Main(24.6, 1015.0, 60.0), Wind(3.1, 250.0), 1784109600)
        val row = ListItem(1784120400, listOf(Weather(801, "02d", "algo de nubes")), Main(21.6, 1013.256, 64.9), Wind(8.3, 10.0))
        val a = open<WeatherDetailActivity>("beachPort" to beach, "currentWeather" to now, "forecastWeather" to ForecastWeather(listOf(row)))
        // 3.1 m/s × 3.6 = 11.16 km/h, shown with one decimal; 250° is shown as W.
        assertEquals("Viento 11.2 km/h (B2)", a.text(R.id.weather_detail_text_view10))
        assertEquals("Dirección: W (250°)", a.text(R.id.weather_detail_text_view11))
        // Row 0 must already be bound by layout, otherwise the !! fails.
        val item = a.findViewById<RecyclerView>(R.id.weather_recyclerview).findViewHolderForAdapterPosition(0)!!.itemView
        // 8.3 m/s × 3.6 = 29.88 becomes 29.9 km/h, 21.6° rounds to 22, pressure keeps two
        // decimals, and 10° is N.
        assertEquals(listOf("15:00", "22℃", "29.9 km/h", "(B5)", "N (10°)", "1013.26 hPa"),
            listOf(R.id.weatherTime, R.id.weatherTemperature, R.id.windSpeed, R.id.beaufortScale, R.id.windDirection, R.id.weatherPressure)
                .map { item.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun emergencyShowsTheHospitalAndDialsOrOpensTheMap() {
        val a = open<EmergencyActivity>("beachPort" to beach)
        assertEquals("903975338", a.text(R.id.emergency_callapsed_phone_three))
        assertEquals("Lat: 43.5413  Lng: -5.6531", a.text(R.id.emergency_callapsed_phone_five))
        a.findViewById<View>(R.id.emergency_callapsed_phone_two).performClick()
        assertEquals("tel:112", a.started().dataString)
        a.findViewById<View>(R.id.emergency_callapsed_icon_three).performClick()
        assertEquals("tel:903975338", a.started().dataString)
        a.findViewById<View>(R.id.emergency_callapsed_text_four).performClick()
        // The map query joins the hospital's name and address.
        assertEquals("geo:0,0?q=Hospital de Gijón Avenida del Hospital 1, Gijón", a.started().data.toString())
        // A beach whose hospital has no phone has nothing to dial.
        val noPhone = open<EmergencyActivity>("beachPort" to beach.copy(telefonoHospi = null))
        noPhone.findViewById<View>(R.id.emergency_callapsed_icon_three).performClick()
        assertEquals(null, shadowOf(noPhone).nextStartedActivity)
    }

    @Test
    fun geoShowsTheBeachFieldsAndItsPhotosOpenTheCarousel() {
        val a = open<GeoAmbientActivity>("beachPort" to beach)
        assertEquals("Arena", a.text(R.id.green_weather_subtitle_three))
        val carousel = a.findViewById<CarouselView>(R.id.green_classifications_carousel)
        // Pages fill in after the activity opens, so the first one is clicked only once some
        // exist.
        waitUntil { carousel.pageCount > 0 }
        (carousel.getChildAt(0) as ViewPager).getChildAt(0).performClick()
        val intent = a.started()
        // Each photo address is the server's url plus playas/<beach id>/<n>.jpg.
        assertEquals(listOf(photos.url + "playas/502/1.jpg", photos.url + "playas/502/2.jpg"), intent.getStringArrayListExtra("photos"))
        val pages = launch(CarouselActivity::class.java, intent).findViewById<CarouselView>(R.id.carousel)
        assertEquals(2, pages.pageCount)
        // A beach with no stored photos replaces the earlier beach's pages.
        a.presenter.onBeachPortReceived(beach.copy(id = 0))
        waitUntil { carousel.pageCount == 0 }
        // An empty carousel is hidden.
        assertEquals(View.GONE, carousel.visibility)
    }

    @Test
    fun servicesDimAbsentAmenitiesAndTellOnTap() {
        val a = open<ServicesActivity>("beachPort" to beach)
        // Alpha 1.0 marks an amenity the beach has and 0.3 one it lacks; tapping a dimmed one
        // shows a toast about it.
        assertEquals(1.0f, a.findViewById<View>(R.id.M0).alpha)
        assertEquals(0.3f, a.findViewById<View>(R.id.h0).alpha)
        a.findViewById<View>(R.id.h0).performClick()
        assertEquals("Playa NO nudista", ShadowToast.getTextOfLatestToast())
    }
}
