/*
 * Holds the add-filter form. Attribute and operation are picked by opening
 * AddFilterConditionFragment for a result, with request codes 101 and 102; the value is typed into
 * etValue. When Add is tapped, the listener gets the attribute shown on screen, the operation
 * label turned into its short code, and the trimmed value. Cancel finishes the host activity.
 */
package com.ui.systemlog.ui.addfilter

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.BaseFragment
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.ViewIds

class AddFilterFragment : BaseFragment() {
    var listener: ((String, String, String) -> Unit)? = null
    /**
     * Maps the operation labels offered by the pick list to codes. For example, "not equal" maps
     * to "ne".
     */
    private val operationCodes = hashMapOf<String, String>()

    init {
        operationCodes.put("equal", "eq")
        operationCodes.put("not equal", "ne")
        operationCodes.put("contains", "co")
        operationCodes.put("starts with", "sw")
    }

    var attribute = "actor.id"
        private set
    var operation = "equal"
        private set
    /**
     * Only RESULT_OK results change anything. Code 101 updates the attribute and 102 updates the
     * operation; other codes are ignored. A missing "EXTRA_CHECK" gives an empty string.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val result = data?.getString("EXTRA_CHECK") ?: ""
            when (requestCode) {
                101 -> {
                    attribute = result
                    requireView().findViewById<TextView>(ViewIds.tvAttr).text = result
                }
                102 -> {
                    operation = result
                    requireView().findViewById<TextView>(ViewIds.tvOperation).text = result
                }
            }
        }
    }

    override fun getLayoutId(): Int = LayoutIds.fragment_add_filter

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        requireView().findViewById<TextView>(ViewIds.tvAdd).setOnClickListener {
            val value = requireView().findViewById<EditText>(ViewIds.etValue).text.toString()
            if (value.isEmpty()) {
                Log.d("AddFilter", "value is empty")
                return@setOnClickListener
            }
            // The attribute comes from the tvAttr text, not from the attribute field. The
            // operation label is looked up in operationCodes, so "starts with" becomes "sw" and an
            // unknown label falls back to "eq".
            listener?.let {
                it(
                    requireView().findViewById<TextView>(ViewIds.tvAttr).text.toString(),
                    operationCodes[requireView().findViewById<TextView>(ViewIds.tvOperation).text.toString()]
                        ?: "eq",
                    value.trim()
                )
            }
        }
        requireView().findViewById<LinearLayout>(ViewIds.llAttri)
            .setOnClickListener {
                // The current choice is passed along so the list marks it as checked.
                startForResult(
                    AddFilterConditionFragment.newInstance(0, attribute),
                    101
                )
            }
        requireView().findViewById<LinearLayout>(ViewIds.llOperation)
            .setOnClickListener {
                startForResult(
                    AddFilterConditionFragment.newInstance(1, operation),
                    102
                )
                hideSoftInput()
            }
        requireView().findViewById<TextView>(ViewIds.tvCancel)
            .setOnClickListener {
                activity?.let {
                    it.finish()
                }
            }
        requireView().findViewById<LinearLayout>(ViewIds.llValue)
            .setOnClickListener {

                // 模拟点击输入框，使其获得焦点并弹出键盘
                Handler().postDelayed({
                    // The down and up events are sent 200 ms after the tap, at the field's local
                    // point (0,0).
                    requireView().findViewById<EditText>(ViewIds.etValue)
                        .dispatchTouchEvent(
                            MotionEvent.obtain(
                                SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_DOWN, 0f, 0f, 0
                            )
                        )
                    requireView().findViewById<EditText>(ViewIds.etValue).dispatchTouchEvent(
                        MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_UP, 0f, 0f, 0
                        )
                    )
                }, 200)
            }



        // The attribute and operation fields outlive the view, so a rebuilt view shows the last
        // choices instead of the defaults.
        requireView().findViewById<TextView>(ViewIds.tvAttr).text = attribute
        requireView().findViewById<TextView>(ViewIds.tvOperation).text = operation
        requireView().findViewById<EditText>(ViewIds.etValue)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                // Add is enabled only while the text has something other than whitespace. A value
                // of "  " disables it.
                override fun afterTextChanged(s: Editable?) {
                    requireView().findViewById<TextView>(ViewIds.tvAdd).isEnabled =
                        s.toString().isNotBlank()
                }

            })
    }
}
