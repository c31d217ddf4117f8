package com.raldero.watchdog.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Draws a PIN pad with digits 1 to 9 in a 3×3 grid, 0 at the bottom centre and a "Delete" label at
 * the bottom right. onSizeChanged derives the key size, margins and text sizes from the view size.
 * Each onDraw paints the keys and rebuilds map from labels to hit rectangles. Touch events
 * hit-test that map to track selectStr, which drives the highlight, and lifting the finger reports
 * the held key through mCallback.
 */
class PinKeyBoard(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Serves both as the drawn label and as the selection value that routes to onDelete rather
     * than onSelect.
     */
    val delString = "Delete"
    /**
     * Holds the label of the key under the finger; empty means nothing is held.
     */
    var selectStr = ""
    var circlePaint = Paint()
    var numPaint = Paint()
    var delPaint = Paint()
    var mCallback: KeyboardCallback? = null

    var maxWidth = 0
    var maxHeigth = 0

    // key size as a fraction of the view height
    private val widthRatio = 0.2125F
    // key size as a fraction of the view width, used when three keys don't fit
    private val fallbackWidthRatio = 0.26F
    // digit text size relative to the key size
    private val textSizeRatio = 0.52F

    /**
     * These defaults only apply until the first onSizeChanged replaces them.
     */
    var size = 70
    var xMargin = 70
    var yMargin = 70
    var textSize = 45F
    var blueColor = Color.parseColor("#006fff")
    var blackColor = Color.parseColor("#151b25")
    var greyColor = Color.parseColor("#F6F6F8")
    var selectColor = Color.parseColor("#CCE2FF")

    /**
     * Row-major numbering: row 0, column 0 gives 1, and row 2, column 2 gives 9.
     */
    private fun digitAt(row: Int, column: Int): Int {
        return row * 3 + column + 1
    }

    interface KeyboardCallback {
        fun onSelect(key: String)
        fun onDelete()
    }

    init {
        initPaint()
    }

    private fun initPaint() {
        numPaint.apply {
            color = blackColor
            isAntiAlias = true
            textSize = this@PinKeyBoard.textSize
            textAlign = Paint.Align.CENTER
        }
        delPaint.apply {
            color = blackColor
            isAntiAlias = true
            textSize = numPaint.textSize / 2
            textAlign = Paint.Align.CENTER
        }
        circlePaint.apply {
            color = greyColor
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = 1f
        }
    }

    /**
     * Touches that arrive before the first draw find no rectangles, so they select nothing.
     */
    var map = HashMap<String, RectF>()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        map.clear()
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        map.clear()
        repeat(3) {
            val row = it
            repeat(3) {
                val item = it
                // The column is passed as x and the row as y.
                drawKey(canvas, item, row, "${digitAt(row, item)}")
            }
        }
        drawKey(canvas, 1, 3, "0")
        drawDelete(canvas, 2, 3)

    }

    private fun drawDelete(canvas: Canvas?, x: Int, y: Int) {
        var key = delString
        if (selectStr == key) {
            delPaint.color = blueColor
        } else {
            delPaint.color = blackColor
        }
        // This is the right and bottom edge of the key cell. With size 100 and xMargin 50, column
        // 2 gives 3·100 + 2·50 = 400, so the cell spans 300 to 400.
        var realX = (x + 1) * size * 1f + x * xMargin
        var realY = (y + 1) * size * 1f + y * yMargin

        var rectF = RectF(realX - size, realY - size, realX, realY)
        // The delete key gets a full square hit area even though no circle is drawn behind it.
        map[key] = rectF

        var point =
            PointF(realX - size / 2, realY - size / 2)

        val fontMetrics = delPaint.fontMetrics
        // top is negative and bottom is positive, so shifting by half their summed magnitude
        // centres the glyphs vertically on point.y.
        val baseline = Math.abs(fontMetrics.top + fontMetrics.bottom) / 2
        canvas?.drawText(key, point.x, point.y + baseline, delPaint)
    }

    fun drawKey(canvas: Canvas?, x: Int, y: Int, key: String) {
        if (selectStr == key) {
            circlePaint.setColor(selectColor)
            numPaint.setColor(blueColor)
        } else {
            circlePaint.setColor(greyColor)
            numPaint.setColor(blackColor)
        }
        var realX = (x + 1) * size * 1f + x * xMargin
        var realY = (y + 1) * size * 1f + y * yMargin

        var rectF = RectF(realX - size, realY - size, realX, realY)
        map[key] = rectF

        var point =
            PointF(realX - size / 2, realY - size / 2)

        val fontMetrics = numPaint.fontMetrics
        val baseline = Math.abs(fontMetrics.top + fontMetrics.bottom) / 2
        canvas?.drawCircle(point.x, point.y, size / 2f, circlePaint)
        canvas?.drawText(key, point.x, point.y + baseline, numPaint)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Key size starts at 21.25% of the height and falls back to 26% of the width when three
        // keys won't fit. For h=800 and w=400, 170·3 = 510 > 400, so size becomes 104, yMargin is
        // (800−416)/3 = 128 and xMargin is (400−312)/2 = 44.
        size = (h * widthRatio).toInt()
        if (size * 3 > w) {
            size = (w * fallbackWidthRatio).toInt()
        }
        yMargin = (h - size * 4) / 3
        xMargin = (w - size * 3) / 2
        textSize = size * textSizeRatio
        numPaint.textSize = textSize
        delPaint.textSize = numPaint.textSize / 2
    }

    /**
     * Reports the held key once, then clears it and redraws so the highlight goes away.
     */
    private fun commitSelection() {
        if (!TextUtils.isEmpty(selectStr)) {
            if (selectStr == delString) {
                mCallback?.onDelete()
            } else {
                mCallback?.onSelect(selectStr)
            }
        }
        if (!TextUtils.isEmpty(selectStr)) {
            selectStr = ""
            invalidate()
        }
    }


    private fun updateSelection(x: Float, y: Float) {
        var str = ""
        // The first rectangle that contains the point wins. Touching a gap leaves str empty, so
        // lifting the finger there reports nothing.
        for (entry in map) {

            if (entry.value.contains(x, y)) {
                str = entry.key
                break
            }
        }
        // The view is redrawn only when the held key changes, not on every move.
        if (selectStr != str) {
            selectStr = str
            invalidate()
        }
    }

    /**
     * Always returns true, so the view keeps receiving the rest of the gesture after ACTION_DOWN.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    updateSelection(event.x, event.y)
                }
                MotionEvent.ACTION_UP -> {
                    // The key reported is the one under the finger at lift. Sliding from 1 to 2
                    // and lifting reports 2.
                    commitSelection()
                }
                MotionEvent.ACTION_MOVE -> {
                    updateSelection(event.x, event.y)
                }
                // A cancelled gesture drops the held key without reporting it.
                MotionEvent.ACTION_CANCEL -> {
                    selectStr = ""
                    invalidate()
                }
            }
        }
        return true;
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
