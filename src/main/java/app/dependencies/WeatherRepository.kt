/*
 * Fetches current weather and a forecast for a coordinate through Retrofit and RxJava, and maps
 * weather condition codes to drawable icons. The init block builds an OkHttp client whose
 * interceptor adds the key, metric units and device language to every request, then creates the
 * WeatherApi proxy on top of it. getWeatherAsync zips the two per-endpoint Singles into one pair,
 * subscribing on the IO scheduler and delivering on the Android main thread.
 */
package app.dependencies

import android.net.TrafficStats
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.CurrentWeather
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.ForecastWeather
import java.util.Locale
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import services.WeatherProvider

class WeatherRepository: WeatherProvider {

    val apiKey = "YOUR_OPENWEATHERMAP_API_KEY"
    /**
     * This is read once at construction, so a later locale change does not alter the lang
     * parameter.
     */
    val language = Locale.getDefault().language
    /**
     * Paths are relative to the base URL, and the latitude and longitude are sent as string query
     * parameters.
     */
    interface WeatherApi {
        @GET(value = "weather")
        fun getCurrentWeather(@Query(value = "lat") lat: String, @Query(value = "lon") long: String): Single<CurrentWeather>

        @GET(value = "forecast")
        fun getForecast(@Query(value = "lat") lat: String, @Query(value = "lon") long: String): Single<ForecastWeather>
    }

    private val httpClient: OkHttpClient
    private val apiInterface: WeatherApi

    init {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        httpClient = OkHttpClient.Builder()
                .addInterceptor{ chain ->
                        TrafficStats.setThreadStatsTag(1234)
                        val request = chain.request()
                        // Rebuilds each URL with APPID, units=metric and lang added, so callers
                        // never pass them. For example, weather?lat=40.4&lon=-3.7 gains those
                        // three parameters.
                        val url = request.url.newBuilder()
                                .addQueryParameter("APPID", apiKey)
                                .addQueryParameter("units", "metric")
                                .addQueryParameter("lang", language)
                                .build()
                        chain.proceed(request.newBuilder().url(url).build())
                        }
                .addInterceptor(loggingInterceptor)
                .build()

        apiInterface = Retrofit.Builder()
                .baseUrl(System.getProperty("weather.url", "https://api.openweathermap.org/data/2.5/")!!)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WeatherApi::class.java)

        }

    private fun combineWeather(cw: CurrentWeather, fw: ForecastWeather):Pair<CurrentWeather, ForecastWeather>{
        return Pair(cw, fw)
    }

    override fun getWeatherAsync(lat: Double, long: Double) : Single<Pair<CurrentWeather, ForecastWeather>> {
        // zip waits for both requests and fails as soon as either one fails, so a single error
        // means no pair is delivered.
        val weather = Single.zip(
                getCurrentSingle(lat, long),
                getForecastSingle(lat, long),
                { cw, fw -> combineWeather(cw, fw) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return weather
     }

    /**
     * Each call returns a cold Single from Retrofit's RxJava adapter, so the HTTP request is made
     * only when something subscribes.
     */
    fun getCurrentSingle(lat:Double, long: Double): Single<CurrentWeather> {
        val currentWeatherSingle = apiInterface.getCurrentWeather(lat.toString(), long.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        return currentWeatherSingle
    }

    fun getForecastSingle(lat:Double, long: Double): Single<ForecastWeather> {
        val forecastSingle = apiInterface.getForecast(lat.toString(), long.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        return forecastSingle
    }
    companion object {
       fun getIconRes(code: String, icon: String) : Int {
           // Order matters: prefix checks for 2, 3, 5, 6 and 7 come first, then exact 800 and 801
           // day and night pairs, then 802, then any other code starting with 80. For example, 801
           // with icon 02n gives mooncloud, 800 with an icon other than 01d or 01n falls through
           // to partials_sun, and 803 gives partials_sun. Codes starting with 4 or 9, or any other
           // code, fall to sunny.
           return when {
               code.startsWith("2")             -> R.drawable.ic_weather_lightning
               code.startsWith("3")             -> R.drawable.ic_weather_rain
               code.startsWith("5")             -> R.drawable.ic_weather_rainy
               code.startsWith("6")             -> R.drawable.ic_weather_snowy
               code.startsWith("7")             -> R.drawable.ic_weather_fog
               code == "800" && icon == "01d"   -> R.drawable.ic_weather_sunny
               code == "800" && icon == "01n"   -> R.drawable.ic_weather_moon
               code == "801" && icon == "02d"   -> R.drawable.ic_weather_suncloud
               code == "801" && icon == "02n"   -> R.drawable.ic_weather_mooncloud
               code == "802"                    -> R.drawable.ic_weather_clouds
               code.startsWith("80")            -> R.drawable.ic_weather_partials_sun
               else                             -> R.drawable.ic_weather_sunny
           }
       }
    }

}
