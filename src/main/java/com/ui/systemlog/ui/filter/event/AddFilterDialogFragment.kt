/*
 * A bottom sheet that collects one filter as an attribute key, an operator and a typed value, and
 * passes them to `listener` when Add is tapped. `onViewCreated` fills in the default attribute and
 * operator, and expands the sheet after its first layout. Tapping either row opens a
 * `ChooseAttributeDialog` child dialog, whose choice is written back into that row's summary text.
 * Add stays disabled until the value field holds non-blank text. On submit, the operator label is
 * turned into a short code through `operatorMap`.
 */
package com.ui.systemlog.ui.filter.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.StyleIds
import com.ui.systemlog.SystemLogResourceIds
import com.ui.systemlog.ViewIds
import com.privovio.basebusiness.result.onChange
import com.privovio.basebusiness.result.setTextBold
import com.privovio.basebusiness.result.showSoftInput

class AddFilterDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set by the host after `newInstance`; it is a plain field, not saved in arguments, so after
     * the fragment is recreated it stays null until set again. When it is null, Add only
     * dismisses. It is nulled in `onDestroyView` so the host is not held past the view.
     */
    var listener: OnFilterAddListener? = null
    /**
     * Turns the operator label shown in the operator row into the code passed to `onFilterAdded`,
     * for example "starts with" becomes "sw". Any label not in this map is sent as "eq" (see the
     * lookup in the Add handler).
     */
    private val operatorMap = HashMap<String, String>().apply {
        put("equal", "eq")
        put("not equal", "ne")
        put("contains", "co")
        put("starts with", "sw")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.systemlog_act_filter_add_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // expand the bottom sheet once it is laid out
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once, after the first layout, when the dialog's sheet container exists.
            // Removing the listener at the end stops it forcing the sheet back to expanded on
            // every later layout. The `!!` calls throw if the dialog or the container is missing.
            override fun onGlobalLayout() {
                (dialog as BottomSheetDialog?)!!.findViewById<FrameLayout>(ViewIds.design_bottom_sheet)!!.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // bold title
        requireView().findViewById<TextView>(ViewIds.tvTitle).setTextBold()
        requireView().findViewById<TextView>(ViewIds.tvAdd).setTextBold()
        // set title
        requireView().findViewById<TextView>(ViewIds.tvTitle).text = context?.getString(SystemLogResourceIds.uum_add_filter)

        // set default attribute and operator
        val tvAttribute: TextView = requireView().findViewById<View>(ViewIds.llAttribute).findViewById(ViewIds.tvTitle)
        // Both rows inflate the same child ids, so `tvTitle` and `tvSummary` are looked up inside
        // each row container; a root-level `tvTitle` lookup would hit the sheet title instead.
        val tvAttributeValue: TextView = requireView().findViewById<View>(ViewIds.llAttribute).findViewById(ViewIds.tvSummary)
        val tvOperator: TextView = requireView().findViewById<View>(ViewIds.llOperation).findViewById(ViewIds.tvTitle)
        val tvOperatorValue: TextView = requireView().findViewById<View>(ViewIds.llOperation).findViewById(ViewIds.tvSummary)
        tvAttribute.text = context?.getString(SystemLogResourceIds.uum_log_filter_attribute)

        tvOperator.text = context?.getString(SystemLogResourceIds.uum_log_filter_operation)


        // If the user submits without touching either row, the filter is key
        // "event.type.unique_key" with operator code "co".
        tvAttributeValue.text = "event.type.unique_key"
        tvOperatorValue.text = "contains"
        requireView().findViewById<View>(ViewIds.llAttribute).setOnClickListener {
            // 选择filter属性
            ChooseAttributeDialog.newInstance(1).also {
                // The summary TextViews are the only place the chosen values are kept; the Add
                // handler reads them back as text.
                it.listener = object : ChooseAttributeDialog.OnValueSelectedListener {
                    override fun onValueSelected(value: String) {
                        tvAttributeValue.text = value
                    }
                }
                it.setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.TranBottomSheet)
                it.show(childFragmentManager, "ChooseAttributeDialogFragment")
            }
        }
        requireView().findViewById<View>(ViewIds.llOperation).setOnClickListener {
            // 选择filter操作
            ChooseAttributeDialog.newInstance(2).also {
                it.listener = object : ChooseAttributeDialog.OnValueSelectedListener {
                    override fun onValueSelected(value: String) {
                        tvOperatorValue.text = value
                    }
                }
                it.setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.TranBottomSheet)
                it.show(childFragmentManager, "ChooseAttributeDialogFragment")
            }
        }
        // add button click
        requireView().findViewById<TextView>(ViewIds.tvAdd).setOnClickListener {
            // 添加filter
            listener?.let { listener ->
                val key = tvAttributeValue.text.toString()
                // The value is sent as typed, surrounding spaces included; only the enable check
                // trims it.
                val value = requireView().findViewById<EditText>(ViewIds.etValue).text.toString()
                // For example, a shown "not equal" gives "ne", and an unmapped label gives "eq".
                val operator = operatorMap[tvOperatorValue.text.toString()] ?: "eq"
                listener.onFilterAdded(key, value, operator)
            }
            // 关闭dialog
            dismiss()
        }

        requireView().findViewById<TextView>(ViewIds.tvCancel).setOnClickListener {
            // 关闭dialog
            dismiss()
        }

        // Add is enabled only while the value has a non-whitespace character, so "   " keeps it
        // disabled.
        requireView().findViewById<EditText>(ViewIds.etValue).onChange {
            setAddEnabled(it.trim().isNotEmpty())
        }
        // Starts disabled to match the empty value field.
        setAddEnabled(false)
        requireView().findViewById<EditText>(ViewIds.etValue).showSoftInput()
    }

    /**
     * Disabling stops click handling, and the half alpha is the visual cue for that state.
     */
    fun setAddEnabled(enable: Boolean) {
        requireView().findViewById<TextView>(ViewIds.tvAdd).isEnabled = enable
        requireView().findViewById<TextView>(ViewIds.tvAdd).alpha = if (enable) 1f else 0.5f
    }

    interface OnFilterAddListener {
        /**
         * `key` is the attribute text, `value` is the raw field text, and `operator` is the short
         * code from `operatorMap`.
         */
        fun onFilterAdded(key: String, value: String, operator: String)
    }

    companion object {
        fun newInstance(): AddFilterDialogFragment {
            return AddFilterDialogFragment()
        }
    }
}
