// Stand-in for MPAndroidChart's ILineDataSet (not served): what the chart reads to draw a line.
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.Entry

interface ILineDataSet {
    val entries: List<Entry>
    val color: Int
    val lineWidth: Float
    val isDrawCirclesEnabled: Boolean
    val circleRadius: Float
    val circleColor: Int
    val isDrawCircleHoleEnabled: Boolean
}
