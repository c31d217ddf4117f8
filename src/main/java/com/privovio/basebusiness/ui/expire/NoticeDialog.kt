package com.privovio.basebusiness.ui.expire

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.basebusiness.LayoutIds
import com.privovio.basebusiness.StringResources

/**
 * The rooted-device notice: a sheet that cannot be dismissed by back or outside touch; its OK
 * button closes it and hands the click to the caller's listener.  [written by shell; base: keep or move]
 */
class NoticeDialog(context: Context, private val okListener: View.OnClickListener?) :
    BottomSheetDialog(context) {

    companion object {
        fun show(context: Context, okListener: View.OnClickListener?): Boolean {
            val dialog = NoticeDialog(context, okListener)
            dialog.show()
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(LayoutIds.dialog_root, null)
        setContentView(view)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        view.findViewById<TextView>(BaseBusinessIds.tvTitle)?.setText(StringResources.main_dialog_root_title)
        view.findViewById<TextView>(BaseBusinessIds.tvContent)?.setText(StringResources.main_dialog_root_content)
        view.findViewById<View>(BaseBusinessIds.tvOK)?.setOnClickListener {
            dismiss()
            okListener?.onClick(it)
        }
    }
}
