/*
 * Shows a beach or port's name, then passes weather the caller already fetched to the view;
 * nothing is loaded here.
 */
package app.beach.presenter

import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.CurrentWeather
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.ForecastWeather
import tides.PortClock

class WeatherPresenter(private val view: WeatherView) : BasePresenter(view) {

    fun loadWeather(beach: IBeachPort2, current: CurrentWeather, forecast: ForecastWeather) {
        view.showBeachName(beach.mainName)
        // The time zone comes from the item's location, so the view can render times in local
        // time.
        view.showWeatherData(current, forecast,PortClock.zoneFor(beach.locationPoint))
    }

    interface WeatherView : BaseView {
        fun showBeachName(name: String)
        fun showWeatherData(current: CurrentWeather, forecast: ForecastWeather, timeZone: String)
    }
}
