/*
 * Runs WeatherRepository against a local WeatherServer that serves files from the test resources;
 * its address reaches the code through the weather.url system property. getWeatherAsync returns
 * the current weather and the forecast for a coordinate as a pair, read here with blockingGet. The
 * tests check parsed fields for two places, and that a place with no served file fails the whole
 * combined call with HTTP 404.
 */
package app.dependencies

import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import localserver.WeatherServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import com.cyrivo.mareas.espana.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WeatherRepositoryTest {
    /**
     * The server is created with port 0, and its url is read from the server object rather than
     * fixed in the test.
     */
    private val server = WeatherServer(0, File("src/test/resources/servers/weather"))

    @Before
    fun setUp() {
        System.setProperty("weather.url", server.url)
        // Trampoline replaces the main-thread scheduler, so work observed on the Android main
        // thread runs on the test thread and blockingGet can return.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("weather.url")
        RxAndroidPlugins.reset()
    }

    @Test
    fun weatherAndForecastOfTwoPlacesReachTheModels() {
        val repository = WeatherRepository()
        val (cadiz, cadizForecast) = repository.getWeatherAsync(36.5271, -6.2886).blockingGet()
        assertEquals(800, cadiz.weather!![0]!!.id)
        assertEquals("01d", cadiz.weather!![0]!!.icon)
        assertEquals(24.6, cadiz.main!!.temp!!, 0.0)
        assertEquals(250.0, cadiz.wind!!.deg!!, 0.0)
        assertEquals(listOf(1718967600L, 1718978400L), cadizForecast.list!!.map { it.dt })
        assertEquals("algo de nubes", cadizForecast.list!![0].weather!![0]!!.description)

        val (donostia, donostiaForecast) = repository.getWeatherAsync(43.3183, -1.9812).blockingGet()
        assertEquals(88.0, donostia.main!!.humidity!!, 0.0)
        assertEquals(8.3, donostia.wind!!.speed!!, 0.0)
        assertEquals(1010.0, donostiaForecast.list!!.single().main!!.pressure!!, 0.0)
        // getIconRes maps a weather code and an icon code to a drawable; it is checked here
        // without the server.
        assertEquals(R.drawable.ic_weather_rainy, WeatherRepository.getIconRes("501", "10d"))
    }

    @Test
    fun aPlaceTheServerDoesNotKnowFailsTheCombinedCall() {
        // runCatching turns the error that blockingGet rethrows into a value, so the test can
        // check its HTTP status.
        val error = runCatching { WeatherRepository().getWeatherAsync(40.0, 0.0).blockingGet() }.exceptionOrNull()
        assertEquals(404, (error as HttpException).code())
    }
}
