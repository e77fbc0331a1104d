package app.extensions

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.formatters.HourAxisFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.mvp.domain.entities.LocalDayTideData

fun LineChart.setupTideChart(
    localDayTideData: LocalDayTideData
) {
    val firstData = ArrayList<Entry>()
    val secondData = ArrayList<Entry>()
    // Desactivar el sistema de "Highlight" por hover/tap
    this.isHighlightPerTapEnabled = false
    this.isHighlightPerDragEnabled = false

    // The x value is the sample index, so the axis formatter must map indexes to hours.
    localDayTideData.yValues.forEachIndexed { index, value ->
        firstData.add(Entry(index.toFloat(), value.toFloat()))
    }

    val firstDataSet = LineDataSet(firstData, "").apply {
        setDrawValues(false)
        setDrawCircles(false)
        // Past or future days draw one thick coloured line; for the current day a thin grey full
        // line sits under a thick coloured partial line.
        if (localDayTideData.isFutureOrPastData) {
            color = ContextCompat.getColor(context, R.color.future_past_data_color)
            lineWidth = 4f
        } else {
            color = Color.GRAY
            lineWidth = 2f
        }
    }

    val data = ArrayList<ILineDataSet>()
    data.add(firstDataSet)

    if (!localDayTideData.isFutureOrPastData) {
        localDayTideData.partialYValues.forEachIndexed { index, value ->
            secondData.add(Entry(index.toFloat(), value.toFloat()))
        }

        val secondDataSet = LineDataSet(secondData, "").apply {
            setDrawValues(false)
            setDrawCircles(false)
            lineWidth = 4f
            color = ContextCompat.getColor(context, R.color.future_past_data_color)
        }

        data.add(secondDataSet)

        // Needs at least one partial value, since last() throws on an empty list.
        val currentPoint = listOf(secondData.last())
        // A single-point data set draws a solid dot marking where the partial line ends: now.
        val currentPointDataSet =
            LineDataSet(
                currentPoint,
                ""
            ).apply {
                setDrawCircles(true)
                circleRadius = 6f
                setDrawCircleHole(false) // Opcional: para dibujar solo un círculo sólido
                setDrawValues(false)
                valueTextColor = Color.BLACK // Color del texto del valor
                valueTextSize = 20f // Tamaño del texto del valor
                lineWidth = 0f // Ancho de la línea del perfil de altura
                setCircleColor(ContextCompat.getColor(context, R.color.future_past_data_color))
            }
        data.add(currentPointDataSet)
    }

    val chartData = LineData(data)
    this.data = chartData

    // Desactivar ejes
    this.axisRight.isEnabled = false
    this.axisLeft.isEnabled = false
    this.legend.isEnabled = false

    // Animar el gráfico
    this.animateX(1000)

    // Configurar el gráfico
    val description = Description()
    description.text = ""
    this.description = description
    val xAxis = this.xAxis
    xAxis.setDrawAxisLine(false)
    xAxis.setDrawGridLines(false)
    // Labels are spaced 358 index units apart, which the hour formatter turns into readable ticks.
    xAxis.granularity = 358f
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    xAxis.textColor = Color.GRAY
    xAxis.valueFormatter = HourAxisFormatter()

    // Agregar una línea en y=0
    val yOf0 = LimitLine(0f, "")
    yOf0.lineColor = Color.BLUE
    // The limit line is added to the left axis even though that axis is disabled.
    this.axisLeft.addLimitLine(yOf0)

    // Actualizar el gráfico
    this.invalidate()
}
