// Stand-in for MPAndroidChart's LineChart (not served): keeps the data and settings it is given
// and draws the lines, circles, limit lines and bottom axis labels plainly, without animation.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData

/**
 * Draws no legend, description, grid, axis lines, Y labels, limit line labels or entry values,
 * whatever their settings, unlike MPAndroidChart.
 */
class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var data: LineData? = null
    var description = Description()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val legend = Legend()
    var isHighlightPerTapEnabled = true
    var isHighlightPerDragEnabled = true

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density

    /** Shows the data at once: the stand-in does not animate. */
    fun animateX(durationMillis: Int) = invalidate()

    override fun onDraw(canvas: Canvas) {
        val sets = data?.dataSets.orEmpty()
        val entries = sets.flatMap { it.entries }
        if (entries.isEmpty()) return
        val textSize = 10 * density
        val labelSpace = if (xAxis.isEnabled) textSize * 1.5f else 0f
        val pad = 8 * density
        val minX = entries.minOf { it.x }
        val maxX = entries.maxOf { it.x }
        val minY = entries.minOf { it.y }
        val maxY = entries.maxOf { it.y }
        val w = width - 2 * pad
        val h = height - 2 * pad - labelSpace
        fun px(x: Float) = pad + if (maxX > minX) (x - minX) / (maxX - minX) * w else w / 2
        // Y spans exactly the entries' range here, while MPAndroidChart by default adds 10% space
        // above and below it.
        fun py(y: Float) = pad + if (maxY > minY) (maxY - y) / (maxY - minY) * h else h / 2

        paint.style = Paint.Style.STROKE
        if (axisLeft.isEnabled) for (line in axisLeft.limitLines) {
            paint.color = line.lineColor
            paint.strokeWidth = density
            canvas.drawLine(pad, py(line.limit), pad + w, py(line.limit), paint)
        }
        for (set in sets) {
            paint.style = Paint.Style.STROKE
            paint.color = set.color
            paint.strokeWidth = set.lineWidth * density
            if (set.lineWidth > 0) set.entries.zipWithNext { a, b ->
                canvas.drawLine(px(a.x), py(a.y), px(b.x), py(b.y), paint)
            }
            if (set.isDrawCirclesEnabled) {
                // A hole here is only a stroked outline, while MPAndroidChart fills the circle and
                // paints a hole in the hole colour.
                paint.style = if (set.isDrawCircleHoleEnabled) Paint.Style.STROKE else Paint.Style.FILL
                paint.color = set.circleColor
                set.entries.forEach { canvas.drawCircle(px(it.x), py(it.y), set.circleRadius * density, paint) }
            }
        }
        if (xAxis.isEnabled) {
            paint.style = Paint.Style.FILL
            paint.color = xAxis.textColor
            paint.textSize = textSize
            paint.textAlign = Paint.Align.CENTER
            val y = if (xAxis.position == XAxis.XAxisPosition.BOTTOM) height - pad else pad + textSize
            var x = minX
            while (x <= maxX) {
                val label = xAxis.valueFormatter?.getFormattedValue(x) ?: x.toString()
                canvas.drawText(label, px(x).coerceIn(pad + textSize, pad + w - textSize), y, paint)
                x += xAxis.granularity.coerceAtLeast(1f)
            }
        }
    }
}
