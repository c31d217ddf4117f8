/*
 * Shows a scanning hint in which a phone image loops around a rectangle outlined on the edges of a
 * centre image. onLayout rebuilds the rectangle from the child views' positions. On first layout
 * it also starts an animator that moves the phone's X and Y along that rectangle, and each lap
 * restarts itself until disable is set. Detaching cancels the animator, and re-attaching starts a
 * new one.
 */
package com.ui.armap.ui.measure.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.ui.armap.R
import com.ui.armap.geometry.DimenUtils

class ScanInitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * When true, the current lap finishes without restarting, and re-attaching does not restart
     * it.
     */
    var disable = false

    private val path = Path()

    private var animator: ObjectAnimator? = null
    private val matrix = Matrix()
    private val paint = Paint().apply {
        color = 0xffffffff.toInt()
        strokeWidth = DimenUtils.dpToPx(context, 1f).toFloat()
        style = Paint.Style.STROKE
    }

    private fun startAnimation() {
        val animator: ObjectAnimator =
            ObjectAnimator.ofFloat(
                findViewById<ImageView>(R.id.ivPhone),
                View.X,
                View.Y,
                path
            )
        animator.duration = 6000L
        animator.start()
        this.animator = animator
        // Restarting in onAnimationEnd loops the 6-second lap indefinitely.
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (!disable) {
                    animation?.start()
                }

            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })
    }

    private fun initView() {
        LayoutInflater.from(context)
            .inflate(R.layout.armap_view_scan_init, this, true)
        // FrameLayout skips onDraw by default; this lets the rectangle outline be drawn.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            save()
            // Shifts the drawn path back by half the phone size, so the outline lies on the centre
            // image's edges.
            setMatrix(this@ScanInitView.matrix)
            drawPath(path, paint)
            restore()
        }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        path.reset()
        val halfImageWidth =
            (findViewById<ImageView>(R.id.ivPhone).getMeasuredWidth() / 2).toFloat()
        val halfImageHeight =
            (findViewById<ImageView>(R.id.ivPhone).getMeasuredHeight() / 2).toFloat()
        val centerView = findViewById<ImageView>(R.id.ivCenter)
        // Rectangle around the centre view that the phone icon moves along.
        with(path) {
            // Shifted up and left by half the phone size because View.X and View.Y place the
            // phone's top-left corner, so the phone's centre travels along the centre view's
            // edges.
            moveTo(
                centerView.left.toFloat() - halfImageWidth,
                centerView.top.toFloat() - halfImageHeight
            )
            lineTo(
                centerView.right.toFloat() - halfImageWidth,
                centerView.top.toFloat() - halfImageHeight
            )
            lineTo(
                centerView.right.toFloat() - halfImageWidth,
                centerView.bottom.toFloat() - halfImageHeight
            )
            lineTo(
                centerView.left.toFloat() - halfImageWidth,
                centerView.bottom.toFloat() - halfImageHeight
            )
            lineTo(
                centerView.left.toFloat() - halfImageWidth,
                centerView.top.toFloat() - halfImageHeight
            )
        }
        matrix.apply {
            reset()
            postTranslate(halfImageWidth, halfImageHeight)
        }
        // Only the first layout starts the loop; later layouts rebuild the path but keep the
        // existing animator.
        if (animator == null) {
            startAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only an animator that a detach left stopped, replacing it with a new one.
        if (animator != null && animator?.isStarted != true && !disable) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        // Listeners are removed first so the end callback fired by cancel cannot restart the lap.
        animator?.removeAllListeners()
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    init {
        initView()
    }
}
