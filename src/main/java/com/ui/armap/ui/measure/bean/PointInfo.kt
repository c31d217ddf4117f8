package com.ui.armap.ui.measure.bean

/**
 * A measured point on the floor plane, top-down: x is the world x and y the world z. type is the
 * MeasurePoint type (0 wall, 2 door end, 3 door start); index is its place in tap order.
 */
data class PointInfo(
    val x: Float,
    val y: Float,
    val type: Int,
    val index: Int
)
