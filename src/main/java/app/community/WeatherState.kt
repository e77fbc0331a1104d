/*
 * Weather states: idle, loading, or the current weather paired with its forecast, so both must be
 * present.
 */
package app.community

import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.CurrentWeather
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.ForecastWeather

sealed class WeatherState {
    object WeatherIdle : WeatherState()

    object WeatherLoading : WeatherState()

    data class WeatherSuccess(val weatherPair: Pair<CurrentWeather, ForecastWeather>) : WeatherState()
}
