/*
 * Drives a tide detail screen for one beach or port. showBeachPort stores the selection, starts a
 * weather fetch, and launches a coroutine that collects the town, sun times, tide data and
 * favourite status into a TideDetailState. selectedTime is set in init and changed by
 * onDatePicked, and every later rebuild of the state uses it. Weather is kept in its own
 * StateFlow, apart from the main state. The click handlers, onDatePicked and the share action all
 * read selectedBeachPort, so a place must be shown before any of them run.
 */
package app.community

import androidx.lifecycle.viewModelScope
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.LocationPoint
import com.cyrivo.mareas.espana.mvp.domain.entities.Port2
import base.BaseViewModel
import time.TimeProvider
import logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import app.result.onFailure
import app.result.onSuccess
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import data.BeachDataRepository
import data.RealTimeDataBase
import repository.ShareLinkProvider
import services.SunAndMoonDataProvider
import services.WeatherProvider
import tides.PortClock

class BeachPortViewModel(
    private val dataRepository: BeachDataRepository,
    private val sunAndMoonRepository: SunAndMoonDataProvider,
    private val timeProvider: TimeProvider,
    private val weatherProvider: WeatherProvider,
    private val realTimeDataBase: RealTimeDataBase,
    private val shareLinkProvider: ShareLinkProvider,
) : BaseViewModel<TideDetailState, UiEvent>() {
    /**
     * Starts as loading; updateWeather only ever moves it to success or idle, so showing another
     * place leaves the previous result until the new fetch ends.
     */
    private val weatherState: MutableStateFlow<WeatherState> = MutableStateFlow(WeatherState.WeatherLoading)
    /**
     * lateinit: reading it before showBeachPort throws UninitializedPropertyAccessException, and
     * the favourites listener and init check isInitialized for that reason.
     */
    private lateinit var selectedBeachPort: IBeachPort2
    val weatherStateFlow: StateFlow<WeatherState> = weatherState.asStateFlow()
    /**
     * The onEach action runs only while something collects this flow, once per collector for each
     * emission, rebuilding the state for the current place and time so the favourite flag follows
     * changes made elsewhere.
     */
    val favoritesStateFlow: Flow<List<IBeachPort2>> =
        realTimeDataBase.favoritesFlow.onEach {
            Logger.log("favorites listened ${it?.size}")
            // An emission can arrive before any place has been shown, and there is nothing to
            // rebuild then.
            if (::selectedBeachPort.isInitialized.not()) return@onEach

            updateState(selectedBeachPort, selectedTime)
        }

    private var selectedTime: DateTime

    /**
     * selectedTime is assigned before the last seen place is read: the read can return without
     * suspending, and showBeachPort reads selectedTime.
     */
    init {
        selectedTime = timeProvider.dateTime()
        viewModelScope.launch {
            val initialPort = realTimeDataBase.getLastSeen()
            // A beach or port shown while this was read (a link, a favourite) is kept.
            if (initialPort != null && !::selectedBeachPort.isInitialized) {
                showBeachPort(initialPort)
            }
        }
    }

    /**
     * Only Beach2 and Port2 are supported; any other IBeachPort2 throws, which
     * onDatePicked catches and logs.
     */
    private fun updateState(selectedBeachPort: IBeachPort2, selectedTime: DateTime) {
        when (selectedBeachPort) {
            is Beach2 -> updateBeachState(selectedBeachPort, selectedTime)
            is Port2 -> updatePortState(selectedBeachPort, selectedTime)
            else -> throw IllegalArgumentException("not a valid class")
        }
    }

    /**
     * The four reads run one after another and the state is replaced only once all of them return;
     * the tide table starts collapsed when the data is for a day other than the current one.
     */
    private fun updateBeachState(beach: Beach2, time: DateTime) {
        viewModelScope.launch {
            val town = dataRepository.getTown(beach.idMunicipio)
            // A beach has no tide data of its own: tides come from its reference port's code name.
            val referencePort = dataRepository.getReferencePort(beach.id)
            val sunAndMoon = getSunriseSunsetPair(beach.locationPoint, time)
            val data =
                dataRepository.getLocalDayTideData(
                    time = time,
                    portCodeName = referencePort.portCodeName,
                )
            // Membership uses equality between this Beach2 and the entries of the current
            // favourites list.
            val isFavorite = realTimeDataBase.favoritesFlow.value.contains(beach)
            updateState(
                TideDetailState.BeachSuccess(
                    beach = beach,
                    town = town,
                    dateUtc = time,
                    localDayTideData = data,
                    isTidesTableCollapsed = data.isFutureOrPastData,
                    sunRiseString = sunAndMoon.first,
                    sunSetString = sunAndMoon.second,
                    isFavorite = isFavorite,
                ),
            )
        }
    }

    private fun updatePortState(port: Port2, time: DateTime) {
        viewModelScope.launch {
            val town = dataRepository.getTown(port.townId)
            val sunAndMoon = getSunriseSunsetPair(port.locationPoint, time)
            val data = dataRepository.getLocalDayTideData(time = time, portCodeName = port.codeName)
            val isFavorite = realTimeDataBase.favoritesFlow.value?.contains(port) ?: false
            updateState(
                TideDetailState.PortSuccess(
                    port = port,
                    town = town,
                    localDayTideData = data,
                    isTidesTableCollapsed = data.isFutureOrPastData,
                    sunRiseString = sunAndMoon.first,
                    sunSetString = sunAndMoon.second,
                    isFavorite = isFavorite,
                ),
            )
        }
    }

    private fun updateWeather(port: IBeachPort2) {
        // Read before launching, so the coroutine keeps the location of the place passed in even
        // if the selection changes meanwhile.
        val locationPoint = port.locationPoint
        viewModelScope.launch {
            // Weather failures are not surfaced as errors: state drops to idle and the tap on
            // weather then emits NoInternetConnection.
            runCatching {
                weatherProvider
                    .getWeatherAsync(locationPoint.lat, locationPoint.lng)
                    .await()
            }.onSuccess { weatherState.value = WeatherState.WeatherSuccess(it) }
                .onFailure {
                    weatherState.value = WeatherState.WeatherIdle
                    Logger.log("Weather Error: ${it.localizedMessage}")
                }
        }
    }

    /**
     * The provider's sunrise and sunset are UTC instants; they are formatted in the place's own
     * zone from PortClock, so the strings match the local clock there.
     */
    private suspend fun getSunriseSunsetPair(
        locationPoint: LocationPoint,
        time: DateTime,
    ): Pair<String, String> {
        val data =
            sunAndMoonRepository
                .getSunAndMoonData(
                    time = time,
                    lat = locationPoint.lat,
                    lng = locationPoint.lng,
                ).await()

        val zone = PortClock.zoneFor(locationPoint)
        val sunrise = PortClock.formatTime(data.sunRiseUtcDate, zone)
        val sunset = PortClock.formatTime(data.sunSetUtcDate, zone)

        return sunrise to sunset
    }

    /**
     * The selection is stored first because updateState and every handler read it; saving it as
     * last seen runs in the background and does not hold up the display.
     */
    fun showBeachPort(beachPort: IBeachPort2) {
        selectedBeachPort = beachPort
        updateWeather(beachPort)
        updateState(selectedBeachPort, selectedTime)
        viewModelScope.launch { realTimeDataBase.saveLastSeen(beachPort) }
    }

    /**
     * month is 1 to 12, as Joda's withDate expects and as onDateClicked sends to the picker.
     */
    fun onDatePicked(
        day: Int,
        month: Int,
        year: Int,
    ) {
        val portZoneId = PortClock.zoneFor(selectedBeachPort.locationPoint)
        // "Today" is judged by the port's calendar, not the device's: at 23:30 UTC with the port
        // two hours ahead, the port reads 01:30 of the next day, so picking that next day counts
        // as today.
        val now = timeProvider.dateTime().withZone(DateTimeZone.forID(portZoneId))
        // Midday of the chosen date in the port's time zone
        val selectedLocalTime =
            DateTime(DateTimeZone.forID(portZoneId))
                .withDate(year, month, day)
                .withTime(12, 0, 0, 0)
                .withZone(DateTimeZone.forID(portZoneId))

        // For today the live instant is kept so the data reflects the present moment; any other
        // day uses the noon built above, converted through PortClock.noonUtc.
        if (now.dayOfMonth == selectedLocalTime.dayOfMonth &&
            now.monthOfYear == selectedLocalTime.monthOfYear &&
            now.year == selectedLocalTime.year
        ) {
            selectedTime =
                timeProvider.dateTime()
        } else {
            selectedTime = PortClock.noonUtc(selectedLocalTime, portZoneId)
        }
        try {
            updateState(selectedBeachPort, selectedTime)
        } catch (e: Exception) {
            Logger.error("onDatePicked", e)
        }
    }

    /**
     * If the state is neither success type, nothing happens. The flag is flipped in the UI first;
     * the branch then reads the old state, so a place that was not a favourite is added.
     */
    fun onFavoriteClicked() {
        val state = state as TideDetailState
        if (state is TideDetailState.PortSuccess) {
            updateState(state.copy(isFavorite = state.isFavorite.not()))
            if (state.isFavorite.not()) {
                emitEvent(event = UiEvent.FavoriteAdded)
                realTimeDataBase.addFavorite(state.port)
            } else {
                emitEvent(event = UiEvent.FavoriteRemoved)
                realTimeDataBase.removeFavorite(state.port)
            }
        } else if (state is TideDetailState.BeachSuccess) {
            updateState(state.copy(isFavorite = state.isFavorite.not()))
            if (state.isFavorite.not()) {
                emitEvent(event = UiEvent.FavoriteAdded)
                realTimeDataBase.addFavorite(state.beach)
            } else {
                emitEvent(event = UiEvent.FavoriteRemoved)
                realTimeDataBase.removeFavorite(state.beach)
            }
        }
    }

    /**
     * These navigation events carry the current selection.
     */
    fun onEmergencyIconClick() = emitEvent(event = UiEvent.NavigateToEmergencyDetail(selectedBeachPort))

    fun onGeoAmbientIconClick() = emitEvent(event = UiEvent.NavigateToGeoAmbientDetail(selectedBeachPort))

    fun onServicesTextClick() = emitEvent(event = UiEvent.NavigateToServicesDetail(selectedBeachPort))

    /**
     * getShareLink's result is handled with onSuccess and onFailure from app.result; on failure
     * the screen gets ShowLoadingError instead of a link.
     */
    fun onShareClicked() {
        viewModelScope.launch {
            shareLinkProvider.getShareLink(selectedBeachPort)
                .onSuccess { localShareLink ->
                    emitEvent(event = UiEvent.BeachPortShareLink(localShareLink))
                }
                .onFailure { emitEvent(event = UiEvent.ShowLoadingError) }
        }
    }

    /**
     * The values are read in selectedTime's own zone, so the picker opens on the date held by
     * selectedTime.
     */
    fun onDateClicked() {
        emitEvent(
            event =
                UiEvent.ShowCustomDatePicker(
                    day = selectedTime.dayOfMonth,
                    month = selectedTime.monthOfYear,
                    year = selectedTime.year,
                ),
        )
    }

    fun onSunMoonClick() {
        emitEvent(event = UiEvent.NavigateToSunAndMoonDetail(beachPort = selectedBeachPort, selectedUtcDate = selectedTime))
    }

    /**
     * A tap while weather is still loading also emits NoInternetConnection, because only the
     * success state leads to the detail screen.
     */
    fun onWeatherIconClick() {
        val weather = weatherStateFlow.value
        if (weather is WeatherState.WeatherSuccess) {
            emitEvent(event = UiEvent.NavigateToWeatherDetail(selectedBeachPort, weather.weatherPair))
        } else {
            emitEvent(event = UiEvent.NoInternetConnection)
        }
    }
}
