// Stand-in for MPAndroidChart's chart components (not served): the settings the app gives them.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

open class ComponentBase {
    var isEnabled = true
    var textColor = Color.BLACK
}

class Description : ComponentBase() {
    var text = "Description Label"
}

class Legend : ComponentBase()

class LimitLine(val limit: Float, val label: String) {
    var lineColor = Color.rgb(237, 91, 91)
}

open class AxisBase : ComponentBase() {
    var granularity = 1f
    /**
     * Null until set, and the chart then prints x.toString(), while MPAndroidChart's getter
     * returns a default formatter, never null.
     */
    var valueFormatter: ValueFormatter? = null
    val limitLines = mutableListOf<LimitLine>()
    var isDrawAxisLineEnabled = true
        private set
    var isDrawGridLinesEnabled = true
        private set

    fun setDrawAxisLine(enabled: Boolean) { isDrawAxisLineEnabled = enabled }
    fun setDrawGridLines(enabled: Boolean) { isDrawGridLinesEnabled = enabled }
    fun addLimitLine(line: LimitLine) { limitLines.add(line) }
}

class YAxis : AxisBase()

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
}
