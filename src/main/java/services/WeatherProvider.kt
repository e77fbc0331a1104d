package services

import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.CurrentWeather
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.ForecastWeather
import io.reactivex.Single

/** Current weather and forecast at a position. */
interface WeatherProvider {
    /**
     * One Single gives both values: first the current weather, then the forecast.
     */
    fun getWeatherAsync(lat: Double, long: Double): Single<Pair<CurrentWeather, ForecastWeather>>
}
