package com.ui.armap.ui.measure.detector

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * A view over the camera image that draws the detector's results. Image coordinates are scaled to
 * the view by setImageInfo; nothing is drawn while the overlay is not active.
 */
class GraphicOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** One drawn result. */
    abstract class Graphic(protected val overlay: GraphicOverlay) {
        abstract fun draw(canvas: Canvas)

        fun translateX(x: Float): Float = if (overlay.isImageFlipped) overlay.width - x * overlay.scaleFactor else x * overlay.scaleFactor

        fun translateY(y: Float): Float = y * overlay.scaleFactor
    }

    private val graphics = mutableListOf<Graphic>()
    private var imageWidth = 0
    private var imageHeight = 0
    private var isActive = false
    var isImageFlipped = false
        private set
    val scaleFactor: Float
        get() = if (imageWidth == 0 || imageHeight == 0) 1f else maxOf(width.toFloat() / imageWidth, height.toFloat() / imageHeight)

    fun setActiveState(active: Boolean) {
        isActive = active
        if (!active) clearGraphics() else postInvalidate()
    }

    fun clearGraphics() {
        synchronized(graphics) { graphics.clear() }
        postInvalidate()
    }

    fun addGraphic(graphic: Graphic) {
        synchronized(graphics) { graphics.add(graphic) }
        postInvalidate()
    }

    fun setImageInfo(imageWidth: Int, imageHeight: Int, isFlipped: Boolean) {
        this.imageWidth = imageWidth
        this.imageHeight = imageHeight
        this.isImageFlipped = isFlipped
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isActive) return
        synchronized(graphics) { graphics.forEach { it.draw(canvas) } }
    }
}
