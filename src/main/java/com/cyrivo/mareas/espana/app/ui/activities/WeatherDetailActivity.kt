/*
 * Shows the current weather and the forecast for a beach or port. onCreate sets up the forecast
 * list and passes the three extras to the presenter. The presenter calls back with the place name,
 * then with the weather and a time zone id. Each current field is written only when present, so
 * absent values leave their views unchanged. The forecast rows go to ForecastAdapter with the same
 * zone.
 */
package com.cyrivo.mareas.espana.app.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beach.presenter.WeatherPresenter
import app.dependencies.WeatherRepository
import app.ui.adapter.ForecastAdapter
import base.BaseActivity
import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.databinding.ActivityWeatherDetailBinding
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.CurrentWeather
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.ForecastWeather
import geo.formatBearing
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import tides.Beaufort
import java.text.DecimalFormat

/**
 * Weather now and the forecast rows of a beach or port, as fetched for the beach tab (extras
 * "beachPort", "currentWeather", "forecastWeather").
 */
class WeatherDetailActivity : BaseActivity(), WeatherPresenter.WeatherView {
    val presenter: WeatherPresenter by inject { parametersOf(this) }
    private val binding by lazy { ActivityWeatherDetailBinding.inflate(layoutInflater) }
    /**
     * Built with the activity and attached to the list before loadWeather, so the forecast
     * callback always has an adapter to fill.
     */
    private val adapter = ForecastAdapter()

    override fun createPresenter(): BasePresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.root.findViewById<View>(R.id.emergency_callapsed_icon_five).setOnClickListener { supportFinishAfterTransition() }
        binding.root.findViewById<RecyclerView>(R.id.weather_recyclerview).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // All three extras are required: a missing one makes its cast throw before the presenter
        // runs.
        presenter.loadWeather(
            intent.getSerializableExtra("beachPort") as IBeachPort2,
            intent.getSerializableExtra("currentWeather") as CurrentWeather,
            intent.getSerializableExtra("forecastWeather") as ForecastWeather
        )
    }

    override fun showBeachName(name: String) {
        text(R.id.location_description, name)
    }

    /** Weather now in the header (Beaufort force from the wind in km/h); the forecast in the list. */
    override fun showWeatherData(current: CurrentWeather, forecast: ForecastWeather, timeZone: String) {
        // dt is multiplied by 1000 because DateTime takes milliseconds; dt 60 becomes 60,000 ms,
        // which is then shown in the place's zone.
        current.dt?.let { text(R.id.location_date, DateTime(it * 1000).withZone(DateTimeZone.forID(timeZone)).toString("dd/MM/yyyy HH:mm")) }
        current.weather?.firstOrNull()?.let { w ->
            if (w.id != null && w.icon != null) {
                // The icon needs both the condition id and the icon code. If either is missing,
                // the image is left as it was.
                binding.root.findViewById<ImageView>(R.id.weather_info).setImageResource(WeatherRepository.getIconRes(w.id.toString(), w.icon))
            }
            w.description?.let { text(R.id.weather_detail_text_view, it) }
        }
        current.main?.let { main ->
            main.temp?.let { text(R.id.weather_detail_text_view6, "${DecimalFormat("##").format(it)}\u2103") }
            // Humidity is truncated to an integer, and a missing pressure shows as 0.
            main.humidity?.let { text(R.id.weather_detail_text_view12, getString(R.string.details_humidity, it.toInt(), DecimalFormat("#.##").format(main.pressure ?: 0.0))) }
        }
        current.wind?.let { wind ->
            wind.speed?.let { val kmh = it * 3.6; text(R.id.weather_detail_text_view10, getString(R.string.details_wind, DecimalFormat("#.#").format(kmh), Beaufort.fromKmh(kmh))) }
            wind.deg?.let { text(R.id.weather_detail_text_view11, getString(R.string.details_wind_direction, formatBearing(it))) }
        }
        // A null forecast list is passed to the adapter as an empty list.
        adapter.updateForecasts(forecast.list.orEmpty(), timeZone)
    }

    private fun text(id: Int, value: String) {
        binding.root.findViewById<TextView>(id).text = value
    }
}
