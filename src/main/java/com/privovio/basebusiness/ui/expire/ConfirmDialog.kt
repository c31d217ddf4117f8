/*
 * A full-screen bottom sheet dialog with a single OK button, which can't be closed by back press
 * or outside touch. show() creates the dialog, stores the click listener and shows it, always
 * returning true. onCreate inflates the layout, expands the sheet once after layout, and has OK
 * run confirmListener before dismissing.
 */
package com.privovio.basebusiness.ui.expire

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.basebusiness.BaseStyleIds
import com.privovio.basebusiness.databinding.DialogRootBinding

class ConfirmDialog(context: Context): BottomSheetDialog(context, BaseStyleIds.Theme_NoWiredStrapInNavigationBar) {

    private lateinit var binding: DialogRootBinding
    /**
     * Called by the OK button before the dialog dismisses. If it is null, the button only
     * dismisses.
     */
    var confirmListener: View.OnClickListener? = null

    companion object {
        fun show(context: Context, onClickListener: View.OnClickListener) : Boolean {
            val dialog = ConfirmDialog(context)
            dialog.confirmListener = onClickListener
            dialog.show()
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRootBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Forces the sheet expanded and not hideable on the first layout that finds its frame,
        // then removes itself. If the frame is absent it throws.
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                this@ConfirmDialog.findViewById<FrameLayout>(BaseBusinessIds.design_bottom_sheet)?.let { d ->
                    val behavior = BottomSheetBehavior.from(d)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                    behavior.isHideable = false
                    window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                } ?: throw NullPointerException()
            }

        })
        // This lookup needs setContentView above to have run first, or the !! throws.
        findViewById<TextView>(BaseBusinessIds.tvOK)!!.setOnClickListener {
            confirmListener?.onClick(it)
            dismiss()
        }
        // Together with the next line, this leaves the OK button as the only way to close the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
