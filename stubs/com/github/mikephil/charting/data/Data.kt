// Stand-in for MPAndroidChart's chart data (not served): the entries and line settings given.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

open class Entry(val x: Float, val y: Float)

class LineData(val dataSets: List<ILineDataSet>)

class LineDataSet(override val entries: List<Entry>, val label: String) : ILineDataSet {
    override var color = Color.rgb(140, 234, 255)
    /**
     * MPAndroidChart's LineDataSet starts at 2.5 dp, not 1.
     */
    override var lineWidth = 1f
    override var circleRadius = 8f
    override var circleColor = Color.rgb(140, 234, 255)
        private set
    override var isDrawCirclesEnabled = true
        private set
    override var isDrawCircleHoleEnabled = true
        private set
    var isDrawValuesEnabled = true
        private set
    var valueTextColor = Color.BLACK
    var valueTextSize = 17f

    fun setDrawValues(enabled: Boolean) { isDrawValuesEnabled = enabled }
    fun setDrawCircles(enabled: Boolean) { isDrawCirclesEnabled = enabled }
    fun setDrawCircleHole(enabled: Boolean) { isDrawCircleHoleEnabled = enabled }
    fun setCircleColor(color: Int) { circleColor = color }
}
