/*
 * Shows forecast ListItem entries in layout_wheather_item rows bound by WeatherViewHolder,
 * together with the time zone they are displayed in. updateForecasts replaces the list and the
 * zone together and redraws every row. Until the first update, the zone is
 * PortClock.getMadridZone().
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.viewholder.WeatherViewHolder
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.ListItem
import tides.PortClock

class ForecastAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val forecasts = mutableListOf<ListItem>()
    /**
     * Shared by all rows, and each bind reads its current value.
     */
    private var timeZoneId : String = PortClock.getMadridZone()

    fun updateForecasts(forecastsList: List<ListItem>, timeZoneId : String) {
        forecasts.clear()
        forecasts.addAll(forecastsList)
        this.timeZoneId = timeZoneId
        // Full refresh without a diff, so every visible row rebinds and picks up a changed time
        // zone even when its item is unchanged.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = forecasts.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates nothing but WeatherViewHolder.
        val weatherHolder = holder as WeatherViewHolder
        weatherHolder.bind(forecasts[weatherHolder.adapterPosition], timeZoneId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_wheather_item, parent, false)
        return WeatherViewHolder(view)
    }
}
