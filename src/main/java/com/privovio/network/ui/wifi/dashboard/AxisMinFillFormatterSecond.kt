/*
 * Same fill behavior as AxisMinFillFormatter, attached to the data sets that
 * DashboardChartModel.updateChart creates rather than to its empty chart.
 */
package com.privovio.network.ui.wifi.dashboard

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class AxisMinFillFormatterSecond(private val axis: YAxis) : IFillFormatter {
    override fun getFillLinePosition(
        dataSet: ILineDataSet,
        dataProvider: LineDataProvider
    ): Float {
        // Ignores the data set and provider; only the axis minimum decides where the fill stops.
        return axis.axisMinimum
    }
}
