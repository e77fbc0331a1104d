/*
 * Lists TidePoint entries in layout_tide rows and marks each as high or low by comparing its
 * height with a neighbour. updateTides sets the time zone string and the list, then redraws
 * everything. Each bind passes the point, its high/low flag and the zone to TidePointViewHolder.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.viewholder.TidePointViewHolder
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.mvp.domain.entities.TidePoint
import java.util.TimeZone

class TideAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tides = mutableListOf<TidePoint>()
    private var timeZone : String = TimeZone.getDefault().toString()

    // The last point is compared with the previous one, every other point with the next one.
    private fun isHighTide(position: Int): Boolean {
        // A single point has no neighbour to compare with and counts as low.
        if (position == tides.size-1) {
            // Example: with heights 1.2 then 3.4, the last point gives 3.4 > 1.2, so it is high.
            return position > 0 && tides[position].height > tides[position-1].height
        }

        // The comparison is strict, so a point equal to its next neighbour counts as low; with
        // heights 1.2 then 3.4, the first point is low.
        return tides[position].height > tides[position+1].height
    }

    fun updateTides(tidesList: List<TidePoint>, timeZone:String) {
        // The zone and the list are both set before notifyDataSetChanged, so the rebinds see both
        // new values.
        this.timeZone = timeZone
        tides.clear()
        tides.addAll(tidesList)
        // A row's high/low flag depends on its neighbour, so a full refresh keeps the flags
        // consistent after any change to the list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tides.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tideHolder = holder as TidePointViewHolder
        tideHolder.bind(tides[tideHolder.adapterPosition], isHighTide(tideHolder.adapterPosition), timeZone)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_tide, parent, false)
        return TidePointViewHolder(view)
    }
}
