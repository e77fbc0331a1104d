/*
 * Defines the closed set of one-shot ViewEffect values a screen can react to. Plain objects cover
 * messages and errors, and data classes carry what each target needs: a port entity, a UTC date, a
 * weather pair, date picker fields or a share URL.
 */
package app.community

import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.CurrentWeather
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.ForecastWeather
import presentation.ViewEffect
import org.joda.time.DateTime

sealed class UiEvent : ViewEffect {
    object NoInternetConnection : UiEvent()
    object FavoriteAdded : UiEvent()
    object FavoriteRemoved : UiEvent()
    object ShowTidesNotAvailable : UiEvent()
    data class NavigateToSunAndMoonDetail(val beachPort: IBeachPort2, val selectedUtcDate: DateTime) : UiEvent()

    /**
     * The pair holds the current weather first and the forecast second.
     */
    data class NavigateToWeatherDetail(val beachPort: IBeachPort2, val weatherPair: Pair<CurrentWeather, ForecastWeather>) : UiEvent()

    data class NavigateToServicesDetail(val beachPort: IBeachPort2) : UiEvent()

    data class NavigateToGeoAmbientDetail(val beachPort: IBeachPort2) : UiEvent()

    data class NavigateToEmergencyDetail(val beachPort: IBeachPort2) : UiEvent()

    /**
     * Day, month and year are passed as separate integers.
     */
    data class ShowCustomDatePicker(val day: Int, val month: Int, val year: Int) : UiEvent()

    data class BeachPortShareLink(val url: String) : UiEvent()

    object ShowLoadingError : UiEvent()
}
