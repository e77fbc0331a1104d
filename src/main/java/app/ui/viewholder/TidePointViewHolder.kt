/*
 * Fills one row of a tide table from a TidePoint: time, height, coefficient and a type label, with
 * all four shown bold for high tide. Views are looked up by id on every bind. Both the text and
 * the typeface are set each time, so a recycled row never keeps the style of the row it showed
 * before.
 */
package app.ui.viewholder

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.mvp.domain.entities.TidePoint
import tides.PortClock

class TidePointViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(tidePoint: TidePoint, isHighTide: Boolean, timeZone: String) {
        // dateUtc is formatted by PortClock.formatShortTime with the given timeZone, so the caller
        // must pass the zone of the port being shown.
        itemView.findViewById<TextView>(R.id.tideTime)
            .text = PortClock.formatShortTime(tidePoint.dateUtc, timeZone)

        // Height and coefficient are shown through plain toString, with no rounding and no unit.
        itemView.findViewById<TextView>(R.id.tideHeight)
            .text = tidePoint.height.toString()
        itemView.findViewById<TextView>(R.id.tideCoefficient)
            .text = tidePoint.coeff.toString()
        // string resource chosen by the flag
        itemView.findViewById<TextView>(R.id.tideType)
            .setText(if (isHighTide) 2131820744 else 2131820782)
        // When isHighTide is set, all four texts turn bold; otherwise they are set back to normal.
        itemView.findViewById<TextView>(R.id.tideType)
            .setTypeface(null, if (isHighTide) Typeface.BOLD else Typeface.NORMAL)
        itemView.findViewById<TextView>(R.id.tideTime)
            .setTypeface(null, if (isHighTide) Typeface.BOLD else Typeface.NORMAL)
        itemView.findViewById<TextView>(R.id.tideHeight)
            .setTypeface(null, if (isHighTide) Typeface.BOLD else Typeface.NORMAL)
        itemView.findViewById<TextView>(R.id.tideCoefficient)
            .setTypeface(null, if (isHighTide) Typeface.BOLD else Typeface.NORMAL)
    }
}
