package com.privovio.library.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Dialog fragment whose window fills the screen when [isFullScreen] is true; otherwise it spans
 * the width and sits at the bottom, as tall as its content.
 */
open class BaseDialogFragment : DialogFragment() {

    open fun isFullScreen(): Boolean = true

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            if (isFullScreen()) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.BOTTOM)
            }
        }
    }

    fun showDialog(manager: FragmentManager, tag: String?) {
        show(manager, tag)
    }

    fun dismissDialog() {
        dismiss()
    }
}
