/*
 * Supplies the fill boundary for a line data set as the given Y axis's current minimum, so the
 * area under the line is shaded down to the axis bottom.
 */
package com.ui.systemlog.ui.logs.chart

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * 以Y轴最小值进行填充
 *
 */
internal class AxisMinimumFillFormatter(private val axis: YAxis) : IFillFormatter {
    /**
     * Both arguments are ignored, and the axis is read on each call.
     */
    override fun getFillLinePosition(iLineDataSet: ILineDataSet?, lineDataProvider: LineDataProvider?): Float {
        return axis.axisMinimum
    }
}
