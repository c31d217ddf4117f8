/*
 * Fill formatter that makes a line chart's area fill reach down to a given y-axis's minimum.
 */
package com.privovio.network.ui.wifi.dashboard

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class AxisMinFillFormatter(private val axis: YAxis) : IFillFormatter {
    override fun getFillLinePosition(
        dataSet: ILineDataSet,
        dataProvider: LineDataProvider
    ): Float {
        // The minimum is read on every call, so changes to the axis range apply at the next draw.
        return axis.axisMinimum
    }
}
