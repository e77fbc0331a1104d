/*
 * Renders one weather forecast entry. bind first resets every view to a placeholder, then
 * overwrites each field for which the ListItem carries a value, so missing data shows the
 * placeholder instead of text left from an earlier item. The timestamp is shown in the supplied
 * time zone as date, time and weekday. The main, wind and first weather entries fill pressure,
 * temperature, humidity, speed with its Beaufort value, direction, icon and description.
 */
package app.ui.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dependencies.WeatherRepository
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.ListItem
import geo.formatBearing
import java.text.DecimalFormat
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import tides.Beaufort

class WeatherViewHolder (itemView: View)
    : RecyclerView.ViewHolder(itemView) {

    /**
     * Joda pattern formatters held per holder; month and weekday names come out in the default
     * locale.
     */
    val dateFormatter = DateTimeFormat.forPattern("dd MMMM")
    val timeFormatter = DateTimeFormat.forPattern("HH:mm")
    val dayFormatter = DateTimeFormat.forPattern("EEEE")

    fun bind(item: ListItem, timeZoneId: String) {
        // Must run before the updates below; each update is guarded by a null check, so a null
        // value leaves its placeholder in place.
        resetViews()

        // Scaled by 1000 to the milliseconds Joda expects, so 1700000000 becomes 1700000000000. An
        // unknown timeZoneId makes DateTimeZone.forID throw IllegalArgumentException.
        item.dt?.let {
            // dt is in seconds
            val date = DateTime(it.toInt().toLong() * 1000).withZone(DateTimeZone.forID(timeZoneId))

            itemView.findViewById<TextView>(R.id.weatherDate).text = date.toString(dateFormatter)
            itemView.findViewById<TextView>(R.id.weatherTime).text = date.toString(timeFormatter)
            itemView.findViewById<TextView>(R.id.weatherDay).text = date.toString(dayFormatter)

        }

        item.weather?.let{
            // Only the first weather entry is used. The icon is set only when both icon and id are
            // present, and WeatherRepository picks the resource from the two as strings.
            it[0]?.let { w ->
                w.icon?.let {
                    w.id?.let {
                        itemView.findViewById<ImageView>(R.id.weatherIcon).setImageResource(WeatherRepository.getIconRes(w.id.toString(), w.icon.toString()))
                    }
                }
                w.description?.let {
                    itemView.findViewById<TextView>(R.id.weatherDescription).text = w.description
                }
            }
        }
        item.main?.let {
            it.pressure?.let {
                // The pattern keeps at most two decimals, so 1013.256 shows as "1013.26 hPa".
                itemView.findViewById<TextView>(R.id.weatherPressure).text = "${DecimalFormat("#.##").format(it.toDouble())} hPa"
            }
            it.temp?.let {
                // The pattern shows no decimals, so 18.6 shows as "19" followed by the degree
                // Celsius sign.
                itemView.findViewById<TextView>(R.id.weatherTemperature).text = "${DecimalFormat("##").format(it.toDouble())}\u2103"
            }
            it.humidity?.let {
                // toInt truncates, so 71.9 shows as 71%.
                itemView.findViewById<TextView>(R.id.weatherHumidity).text = "${it.toInt()}%"
            }
        }
        item.wind?.let {
            it.speed?.let {
                // m/s to km/h
                val speedKmh = it.toDouble() * 3.6
                // For example, 5 m/s gives 18.0 km/h, shown as "18 km/h" by the #.# pattern; the
                // value from Beaufort.fromKmh goes into the separate "(B…)" label.
                val b = Beaufort.fromKmh(speedKmh)
                itemView.findViewById<TextView>(R.id.windSpeed).text = "${DecimalFormat("#.#").format(speedKmh)} km/h"
                itemView.findViewById<TextView>(R.id.beaufortScale).text = "(B$b)"
            }
            it.deg?.let {
                // The degree value is turned into display text by formatBearing.
                itemView.findViewById<TextView>(R.id.windDirection).text = formatBearing(it.toDouble())
            }
        }
    }

    /**
     * Placeholders that stay visible until bind overwrites them; the Beaufort label is cleared to
     * empty and the icon is set to a fixed drawable resource.
     */
    fun resetViews() {
        itemView.findViewById<TextView>(R.id.weatherDate).text = "-"
        itemView.findViewById<TextView>(R.id.weatherTime).text = "-"
        itemView.findViewById<TextView>(R.id.weatherDay).text = "-"
        itemView.findViewById<ImageView>(R.id.weatherIcon).setImageResource(2131623936)
        itemView.findViewById<TextView>(R.id.weatherDescription).text = "..."
        itemView.findViewById<TextView>(R.id.weatherPressure).text = "...hpa"
        itemView.findViewById<TextView>(R.id.weatherTemperature).text = "--\u00baC "
        itemView.findViewById<TextView>(R.id.windSpeed).text = "--m/s"
        itemView.findViewById<TextView>(R.id.beaufortScale).text = ""
        itemView.findViewById<TextView>(R.id.windDirection).text = "(---\u00ba)"
        itemView.findViewById<TextView>(R.id.weatherHumidity).text = "--%"
    }
}
