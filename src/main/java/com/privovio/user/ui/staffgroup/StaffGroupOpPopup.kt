/*
 * Builds a fixed-width white popup menu of up to four action rows (delete, edit, add, move) and
 * shows it near a screen position. The constructor inflates the layout once, attaches one shared
 * click listener and hides each row whose flag bit is clear. show() then stores the caller's four
 * callbacks and places the window. The listener reads the callback properties at click time, so
 * each show() call retargets the same window without rebuilding it.
 */
package com.privovio.user.ui.staffgroup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.ScreenUtils
import com.privovio.user.LayoutIds
import com.privovio.user.ViewIds
import android.widget.PopupWindow

class StaffGroupOpPopup(private val activity: Activity, private val flags:Int) {

    /**
     * The four callbacks have private setters, so only show() assigns them, and each call replaces
     * all four; a null callback makes that row's click do nothing after dismiss().
     */
    var deleteCallback: (() -> Unit)? = null
        private set
    var editCallback: (() -> Unit)? = null
        private set
    var addCallback: (() -> Unit)? = null
        private set
    var moveCallback: (() -> Unit)? = null
        private set
    /**
     * Popup width in pixels for 160dp. show() reuses it to right-align the window, so the width
     * given to PopupWindow and the one used for positioning stay equal.
     */
    private val popupWidth = AppUtils.dpToPixels(activity, 160f)

    /**
     * Built eagerly when the object is constructed. The last constructor argument makes the window
     * focusable, so it takes key input such as back while shown.
     */
    val popWindow: PopupWindow = run {
        val contentView = View.inflate(activity, LayoutIds.user_edit_groups_op_pop, null)
        PopupWindow(contentView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Elevation exists only from API 21, hence the version guard.
                elevation = 20f
            }
            val llDelete = contentView.findViewById<View>(ViewIds.llDelete)
            val llEdit = contentView.findViewById<View>(ViewIds.llEdit)
            val llAdd = contentView.findViewById<View>(ViewIds.llAdd)
            val llMove = contentView.findViewById<View>(ViewIds.llMove)
            // A single listener serves all four rows and dispatches on the clicked view's id,
            // calling dismiss() before the row's callback.
            View.OnClickListener { view ->
                when (view.id) {
                    ViewIds.llDelete -> {
                        dismiss()
                        deleteCallback?.invoke()
                    }
                    ViewIds.llEdit -> {
                        dismiss()
                        editCallback?.invoke()
                    }
                    ViewIds.llAdd -> {
                        dismiss()
                        addCallback?.invoke()
                    }
                    ViewIds.llMove -> {
                        dismiss()
                        moveCallback?.invoke()
                    }
                    else -> {
                    }
                }
            }.also {
                llDelete.setOnClickListener(it)
                llEdit.setOnClickListener(it)
                llAdd.setOnClickListener(it)
                llMove.setOnClickListener(it)
            }
            // flags bits: 1 delete, 2 edit, 4 add, 8 move
            if ((flags and 4) != 0) {
                llAdd.visibility = View.VISIBLE
            } else {
                llAdd.visibility = View.GONE
            }
            if ((flags and 1) != 0) {
                llDelete.visibility = View.VISIBLE
            }else{
                llDelete.visibility = View.GONE
            }
            if ((flags and 2) != 0) {
                llEdit.visibility = View.VISIBLE
            }else{
                llEdit.visibility = View.GONE
            }
            if ((flags and 8) != 0) {
                llMove.visibility = View.VISIBLE
            }else{
                llMove.visibility = View.GONE
            }
        }
    }

    fun show(anchor: View, rawY: Int, deleteCallback: (() -> Unit)?,
             editCallback: (() -> Unit)?,
             addCallback: (() -> Unit)?,
             moveCallback: (() -> Unit)?) {
        // Right-aligns the popup with a 15dp margin. On a 1080px-wide screen where 15dp and 160dp
        // come to 45px and 480px, x = 1080 - 45 - 480 = 555.
        val offX = AppUtils.dpToPixels(activity, 15f)
        val x = ScreenUtils.getScreenWidth(activity) - offX - popupWidth
        // rawY is the caller's raw screen Y, and the popup's top is placed 30dp below it.
        val y = rawY + AppUtils.dpToPixels(activity, 30f)
        // Callbacks are stored before showAtLocation() is called, so clicks always reach the callbacks passed
        // to this call.
        this.deleteCallback = deleteCallback
        this.editCallback = editCallback
        this.addCallback = addCallback
        this.moveCallback = moveCallback
        // With NO_GRAVITY, x and y are offsets from the window's top-left. The anchor only
        // supplies the window token, not the position.
        popWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }
}
