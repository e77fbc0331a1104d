package app.formatters

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels the tide chart's x axis, whose values are minutes of the local day, with the hour.
 */
class HourAxisFormatter : ValueFormatter() {
    /**
     * Truncates to the whole hour: 615 minutes gives "10h".
     */
    override fun getFormattedValue(value: Float): String = "${(value / 60).toInt()}h"
}
