package com.ui.armap.ui.map.display.model

import android.content.Context
import android.graphics.Matrix
import com.ui.armap.bean.ar.MapModel
import com.ui.armap.geometry.DimenUtils

/**
 * Fits a map (room corners in metres) into a view of the given size: scales it so its bounds fit
 * inside the margins and centres it. scale is the pixels per metre of the last fit;
 * applyInverseTransform takes a fitted map back to metres.
 */
class MapFitter(context: Context, isSmallSize: Boolean) {

    private val marginPx = DimenUtils.dpToPx(context, if (isSmallSize) 8f else 50f)
    private var matrix = Matrix()

    var scale: Double = 1.0
        private set

    fun fitToView(mapModel: MapModel, width: Int, height: Int) {
        val rooms = mapModel.map_data?.rooms ?: return
        if (rooms.isEmpty() || width <= 0 || height <= 0) return
        val bounds = MapGeometry.GeometryUtils.computeBounds(rooms)
        val mapW = (bounds.maxX - bounds.minX).coerceAtLeast(0.01)
        val mapH = (bounds.maxZ - bounds.minZ).coerceAtLeast(0.01)
        scale = minOf((width - marginPx * 2) / mapW, (height - marginPx * 2) / mapH).coerceAtLeast(0.01)
        matrix = Matrix().apply {
            setTranslate(-bounds.minX.toFloat(), -bounds.minZ.toFloat())
            postScale(scale.toFloat(), scale.toFloat())
            postTranslate(((width - mapW * scale) / 2).toFloat(), ((height - mapH * scale) / 2).toFloat())
        }
        MapGeometry.transforms.applyMatrix(mapModel, matrix)
    }

    fun applyInverseTransform(mapModel: MapModel) {
        val inverse = Matrix()
        if (matrix.invert(inverse)) MapGeometry.transforms.applyMatrix(mapModel, inverse)
    }
}
