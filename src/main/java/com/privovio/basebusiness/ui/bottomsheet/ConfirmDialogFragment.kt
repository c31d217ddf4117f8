/*
 * Bottom-sheet confirm dialog configured through a nested builder. build passes the builder into
 * the private constructor and sets the style. onViewCreated then copies the title, text and color
 * into the views and wires both buttons. The sheet is forced fully open after the first layout. A
 * fragment made through the no-arg constructor, as the framework does when it re-creates
 * fragments, has no builder, so it shows the layout's defaults with no click handlers.
 */
package com.privovio.basebusiness.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.basebusiness.BaseStyleIds
import com.privovio.basebusiness.LayoutIds
import kotlinx.android.synthetic.main.choose_bottom_dialog_fragment.*

class ConfirmDialogFragment private constructor(private var builder: ConfirmDialogBuilder?): BottomSheetDialogFragment() {

    constructor() : this(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.choose_bottom_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the first layout pass, once the dialog's sheet view exists, to expand the
        // sheet fully. It then removes itself so later layouts don't expand the sheet again.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val dialog: BottomSheetDialog = getDialog() as BottomSheetDialog
                val bottomSheet =
                    dialog.findViewById<FrameLayout>(BaseBusinessIds.design_bottom_sheet)
                // Throws if the dialog has no view with that id.
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                view.viewTreeObserver
                    .removeOnGlobalLayoutListener(this)
            }
        })
        builder?.let { dialogBuilder ->
            tvTitle.text = dialogBuilder.title
            tvSure.text = dialogBuilder.text
            // Without a color, the confirm text keeps the layout's color.
            dialogBuilder.textColor?.let {
                tvSure.setTextColor(it)
            }
            rlSure.setOnClickListener {
                // The callback runs before dismiss, and a null callback skips straight to dismiss.
                dialogBuilder.callBack?.onConfirm()
                dismiss()
            }
            // Cancel dismisses without notifying the listener.
            llCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    interface ConfirmDialogListener {
        fun onConfirm()
    }

    class ConfirmDialogBuilder {
        var title: String? = null
        var text: String? = null
        var textColor : Int? = null
        var callBack: ConfirmDialogListener? = null
        fun withTitle(title: String) = apply { this.title = title }
        fun withText(text: String) = apply { this.text = text }
        fun withTextColor(textColor: Int) = apply { this.textColor = textColor }
        fun withCallBack(callBack: ConfirmDialogListener) = apply { this.callBack = callBack }

        /**
         * Each call makes a new fragment that holds this same builder. Later changes to the
         * builder therefore reach any of those fragments whose view is created afterward.
         */
        fun build(): ConfirmDialogFragment {
            return ConfirmDialogFragment(this).apply {
                setStyle(STYLE_NO_TITLE, BaseStyleIds.TranBottomSheet)
            }
        }
    }
}
