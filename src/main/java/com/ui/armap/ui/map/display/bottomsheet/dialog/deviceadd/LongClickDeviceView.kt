/*
 * Draws a white circle with a blue border and the long-pressed device's icon inside. When
 * motionEvent is set, layout ignores the bounds it is given and centers the view on that event's
 * raw coordinates.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ui.armap.bean.data.SupportDevice
import com.ui.armap.geometry.DimenUtils
import com.ui.armap.ui.map.display.editing.DeviceResourceCache
import kotlin.math.min

@SuppressLint("ViewConstructor")
class LongClickDeviceView @JvmOverloads constructor(context: Context, private val longClickDevice: SupportDevice, private val supportDeviceHandler: DeviceResourceCache,
                          attrs: AttributeSet? =null,defStyleAttr:Int=0
) : View(context,attrs
    ,defStyleAttr) {

    private val backgroundColor = 0xFFFFFFFF.toInt()
    private val borderColor = 0xFF006FFF.toInt()

    private val borderWidth= DimenUtils.dpToPx(context, 1.5f)

    private val bitmapPaint = Paint()
    private val backgroundPaint=Paint()
    private val borderPaint=Paint()

    private val bitmapMatrix = Matrix()

    init {
        bitmapPaint.isAntiAlias = true

        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color =backgroundColor

        borderPaint.isAntiAlias = true
        borderPaint.style =Paint.Style.STROKE
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth.toFloat()
     }

   /**
    * Setting this does not itself trigger a relayout; it takes effect at the next layout pass.
    */
   var motionEvent:MotionEvent? = null


    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        var left = l
        var top = t
        var right = r
        var bottom = b
        val lastEvent = motionEvent
        if (lastEvent!=null){
            // Example: a 120px-wide view with rawX 500 gets left 440 and right 560; the measured
            // size is kept.
            left = (lastEvent.rawX-measuredWidth/2).toInt()
            top  = (lastEvent.rawY-measuredHeight/2).toInt()
            right = left+measuredWidth
            bottom = top+measuredHeight
       }
        super.layout(left, top, right, bottom)
    }


    override fun onDraw(canvas: Canvas) {
        val centerX = width / 2f
        val centerY = height / 2f
        val radius = min(centerX,centerY)
        canvas.drawCircle(centerX,centerY,radius,backgroundPaint)
        // A stroke is centered on its path, so shrinking the radius by half the border width keeps
        // the border inside the view.
        canvas.drawCircle(centerX,centerY,radius-borderWidth/2,borderPaint)
        val bitmap = supportDeviceHandler.loadBitmap(longClickDevice.device_type)
        if (bitmap!=null){
            bitmapMatrix.reset()
            // Icon width becomes 85% of the diameter, e.g. radius 60 and a 204px bitmap give 0.5;
            // height uses the same factor.
            val scale = radius * 2 * 0.85F / bitmap.width
            bitmapMatrix.setTranslate(centerX-bitmap.width*scale/2,centerY-bitmap.height*scale/2)
            // The scale is applied before the translation, so the translation is in view pixels
            // and centers the scaled icon.
            bitmapMatrix.preScale(scale,scale)
            canvas.drawBitmap(bitmap,bitmapMatrix,bitmapPaint)
        }
    }

}
