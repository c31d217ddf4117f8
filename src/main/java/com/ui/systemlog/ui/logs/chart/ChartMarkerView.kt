package com.ui.systemlog.ui.logs.chart

/** The chart library's marker view under the name the chart models give it. */
typealias ChartMarkerView = com.github.mikephil.charting.components.MarkerView
