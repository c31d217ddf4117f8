/*
 * Shows a centered, non-cancelable dialog that summarizes a finished scan with the room's area,
 * its name and its outline drawn in black. The companion show() fills room, points and listener
 * before it calls setupViews(). That order matters because setupViews() inflates the layout and
 * reads those fields, and it must run before show(). Tapping the done view only forwards to the
 * callback, and nothing here dismisses the dialog.
 */
package com.ui.armap.ui.measure.view

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.ui.armap.R
import com.ui.armap.bean.ar.Room
import com.ui.armap.ui.measure.bean.PointInfo
import java.text.DecimalFormat

/**
 * @用途 扫描结束 对话框
 */
class ScanCompletedDialog(context: Context) : AppCompatDialog(context) {

    companion object ExitConfirmDialog {

        fun show(
            context: Context,
            room: Room?,
            data: List<PointInfo>,
            callback: ConfirmCallback?
        ) {
            val dialog = ScanCompletedDialog(context)
            dialog.room = room
            dialog.points = data
            dialog.listener = callback
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.setupViews()
            dialog.show()
        }
    }

    private var room: Room? = null
    private var points: List<PointInfo>? = null
    private var listener: ConfirmCallback? = null

    // 关闭页面事件
    interface ConfirmCallback {
        // 点击完成
        fun onDone()
    }


    fun dpToPx(dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, so 18dp at density 2.75 gives
        // 49.5 + 0.5, which becomes 50.
        return (dp * density + 0.5f).toInt()
    }

    fun setupViews() {
        setContentView(R.layout.armap_dialog_sacn_completed)

        window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            it.setGravity(Gravity.CENTER)
            val attrs = it.attributes
            val point = Point()
            it.windowManager.defaultDisplay.getSize(point)
            // The width is the screen width minus an 18dp margin on each side, so a 1080px screen
            // at density 3 gives 1080 - 108 = 972.
            attrs.width = point.x - dpToPx(18f) * 2
            attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = attrs
        }
        findViewById<TextView>(R.id.tvDone)!!.setOnClickListener {
            listener?.onDone()
        }
        // A null room or null dimensions shows as 0.
        val size = room?.dimensions?.polygonArea ?: 0
        // The "0.##" pattern keeps at most two decimals and drops trailing zeros, so 12.50 shows
        // as 12.5 and 12.0 shows as 12.
        val formatter = DecimalFormat("0.##")
        findViewById<TextView>(R.id.tvSize)!!.text = formatter.format(size) + "㎡"
        findViewById<TextView>(R.id.tvName)!!.text = room?.name ?: ""
        findViewById<PolygonView>(R.id.polygonView)!!.shouldClose = true
        findViewById<PolygonView>(R.id.polygonView)!!.linePaint.color = Color.BLACK
        findViewById<PolygonView>(R.id.polygonView)!!.doorPaint.color = Color.BLACK
        // When points is null, the view keeps whatever data it already had.
        points?.let { findViewById<PolygonView>(R.id.polygonView)!!.data = it }

    }
}
