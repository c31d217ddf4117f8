/*
 * Draws an edit frame with two handles and turns touches on it into drag calls to a listener. The
 * host gives the item through setItemData and the frame's pixel edges through setRange; the frame
 * is drawn only while an item is set and right is greater than left. A touch-down chooses a
 * direction from where it lands, and the drag goes ahead only if onDragStart accepts it. After
 * that, moves are forwarded in screen coordinates until up or cancel, which call onDragRelease and
 * then onDragEnd. Without an item or a listener, touches are ignored.
 */
package com.privovio.policy.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.privovio.data.models.Draggable

/**
 * Frame drawn around the item being edited on a time line, between [setRange]'s left and right,
 * with a round handle on each side. Dragging a handle (or the middle) is reported to the
 * [DragListener]: direction 1 moves the start, 3 the end and 2 the whole item.
 */
open class ItemEditDecorView<T : Draggable> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface DragListener<T> {
        /** Whether the drag may start; only then do moves follow. */
        fun onDragStart(item: T, direction: Int, x: Float): Boolean

        fun onDragMove(x: Float, y: Float)

        fun onDragRelease(item: T, direction: Int)

        fun onDragEnd(item: T)
    }

    /** Space between the item's edges and the frame's handles. */
    val innerPaddingHorizontal: Int = (8 * resources.displayMetrics.density).toInt()

    /**
     * The handle radius is 6 dp. It also sets the touch slop in onTouchEvent, at three times the
     * radius (18 dp).
     */
    private val handleRadius = 6 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#006FFF")
        strokeWidth = 2 * resources.displayMetrics.density
        style = Paint.Style.STROKE
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#006FFF") }

    private var item: T? = null
    private var dragListener: DragListener<T>? = null
    /**
     * These are the frame's edges in this view's pixels, as set by setRange.
     */
    private var left = 0f
    private var right = 0f
    /**
     * This is 0 unless a drag was accepted, and only a non-zero value makes move, up and cancel
     * events consumed.
     */
    private var direction = 0

    fun setItemData(item: T) {
        this.item = item
        invalidate()
    }

    fun setDragListener(listener: DragListener<T>?) {
        dragListener = listener
    }

    fun setRange(left: Float, right: Float) {
        this.left = left
        this.right = right
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (item == null || right <= left) return
        val top = paddingTop.toFloat()
        // The frame spans the view's height inside its vertical padding, and the handles sit at
        // its middle.
        val bottom = (height - paddingBottom).toFloat()
        canvas.drawRect(left, top, right, bottom, paint)
        val middle = (top + bottom) / 2
        canvas.drawCircle(left, middle, handleRadius, handlePaint)
        canvas.drawCircle(right, middle, handleRadius, handlePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val current = item ?: return false
        val listener = dragListener ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The order of tests matters. The left handle wins when a touch is near both
                // handles, as on a narrow item, and the middle counts only away from both. For
                // example, at density 2 the slop is 36 px, so with left 100 and right 150 a touch
                // at 130 picks 1.
                val slop = handleRadius * 3
                direction = when {
                    Math.abs(event.x - left) <= slop -> 1
                    Math.abs(event.x - right) <= slop -> 3
                    event.x in left..right -> 2
                    else -> 0
                }
                // A refused or missed touch-down clears direction and returns false, so this view
                // gets no more events of that gesture.
                if (direction == 0 || !listener.onDragStart(current, direction, event.rawX)) {
                    direction = 0
                    return false
                }
                // This keeps a parent, such as a scrolling container, from taking the gesture over
                // while the frame is dragged.
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> if (direction != 0) {
                // These are raw screen coordinates, the same kind as the rawX passed to
                // onDragStart, so the listener's offsets measure the finger and not this view's
                // position.
                listener.onDragMove(event.rawX, event.rawY)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (direction != 0) {
                // Release always comes before end, cancel included, and direction is then cleared
                // so only a new accepted down drags again.
                listener.onDragRelease(current, direction)
                listener.onDragEnd(current)
                direction = 0
                return true
            }
        }
        return false
    }
}
