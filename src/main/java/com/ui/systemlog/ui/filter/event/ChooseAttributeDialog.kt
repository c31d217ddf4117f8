/*
 * Shows a bottom sheet that lists either filter attribute names or comparison operations, chosen
 * by the channel argument, and reports the tapped entry through a listener before closing.
 * newInstance stores the channel in the arguments, and onViewCreated reads it back, fills llValue
 * with one row per entry and, on the first layout pass, keeps the sheet expanded. The caller sets
 * the listener after creation, and onDestroyView clears it, so a selection only reaches a caller
 * that set it while the view exists.
 */
package com.ui.systemlog.ui.filter.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ui.systemlog.R
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.result.setTextBold

public class ChooseAttributeDialog() : BottomSheetDialogFragment() {
    /**
     * Receives the exact text shown on the tapped row, such as "actor.id" or "starts with".
     */
    interface OnValueSelectedListener {
        fun onValueSelected(value : String)
    }
    companion object {
        private const val EXTRA_CHANNEL = "EXTRA_CHANNEL"

        /**
         * The channel goes into the arguments bundle so it survives fragment recreation; 1 selects
         * the attribute list and any other value selects the operation list.
         */
        fun newInstance(channel: Int): ChooseAttributeDialog {
            val fragment = ChooseAttributeDialog()
            val arguments = bundleOf(
                EXTRA_CHANNEL to channel,
            )
            fragment.arguments = arguments
            return fragment
        }
    }
    /**
     * This is not kept in the arguments, so after recreation it stays null until the caller sets
     * it again, and taps then only dismiss.
     */
    public var listener: OnValueSelectedListener? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.systemlog_choose_attribute_dailog_fragment, container, false)
    }

    override fun onDestroyView() {
        // Cleared before the view is torn down so the fragment holds no reference to the caller
        // once its view is gone.
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Waits for a layout pass so that the dialog's design_bottom_sheet container can be found
        // before its behaviour is changed.
        view.getViewTreeObserver().addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            public override fun onGlobalLayout() {
                val dialog = getDialog() as BottomSheetDialog
                val bottomSheet: FrameLayout? = dialog.findViewById(R.id.design_bottom_sheet)
                val bds = BottomSheetBehavior.from<FrameLayout>(bottomSheet!!)
                bds.setState(BottomSheetBehavior.STATE_EXPANDED)
                bds.setHideable(false)
                // A peek height of 430 dp is converted to pixels for the current screen density.
                bds.setPeekHeight(AppUtils.dpToPixels(getContext(), 430f))
                bds.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                    public override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Keep the sheet expanded as soon as the user starts dragging it
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            bds.setState(BottomSheetBehavior.STATE_EXPANDED)
                        }
                    }

                    public override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
                // Removing the listener after one run configures the behaviour once, so later
                // layouts do not add another state callback.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        })

        // Channel 1 lists the filter attributes, any other channel the filter operations
        val channel = arguments?.getInt(EXTRA_CHANNEL) ?: 1
        val arrValue : ArrayList<String> = ArrayList()
        if (channel == 1) {
            requireView().findViewById<TextView>(R.id.tvTitle).setText(getContext()?.getString(R.string.uum_log_filter_attribute))
            arrValue.add("event.type.unique_key")
            arrValue.add("actor.id")
            arrValue.add("actor.type")
            arrValue.add("authentication.credential_provider")
            arrValue.add("authentication.issuer")
            arrValue.add("event.display_message")
            arrValue.add("event.type.site")
            arrValue.add("event.reason")
            arrValue.add("event.result")
            arrValue.add("event.level")
            arrValue.add("event.type.category")
            arrValue.add("target.id")
            arrValue.add("target.type")
            arrValue.add("target.platform")
            arrValue.add("target.display_name")
            val scrollLayout = requireView().findViewById<ScrollView>(R.id.scrollLayout)
            // Caps the scroll area at 300 dp for the fifteen attributes, while the four operations
            // keep the layout's own height.
            scrollLayout.getLayoutParams().height = AppUtils.dpToPixels(getContext(), 300f)
        } else {
            requireView().findViewById<TextView>(R.id.tvTitle).setText(getContext()?.getString(R.string.uum_log_filter_operation))
            arrValue.add("contains")
            arrValue.add("equal")
            arrValue.add("not equal")
            arrValue.add("starts with")
        }

        // Clearing old rows first means a rebuilt view does not show the list twice.
        requireView().findViewById<LinearLayout>(R.id.llValue).removeAllViews()
        for ((index,value) in arrValue.withIndex()) {
            val itemView: View = LayoutInflater.from(getContext()).inflate(R.layout.systemlog_choose_attribute_item, requireView().findViewById<LinearLayout>(R.id.llValue), false)
            val tvValue = itemView.findViewById<TextView>(R.id.tvValue)
            val divider = itemView.findViewById<View>(R.id.divider)
            val llItem = itemView.findViewById<View>(R.id.llItem)

            tvValue.setText(value)
            // Only the first row hides its divider, so the lines fall between rows.
            if (index == 0) {
                divider.visibility = View.GONE
            }

            llItem.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (listener != null) {
                        listener?.onValueSelected(value)
                    }
                    // The sheet closes after a tap whether or not a listener is set.
                    dismiss()
                }
            })
            requireView().findViewById<LinearLayout>(R.id.llValue).addView(itemView)
        }

        requireView().findViewById<LinearLayout>(R.id.llCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })
        val tvCancel = requireView().findViewById<TextView>(R.id.tvCancel)
        tvCancel.setTextBold()
    }
}
