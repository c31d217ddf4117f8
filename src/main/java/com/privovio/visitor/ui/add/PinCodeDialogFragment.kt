package com.privovio.visitor.ui.add

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.visitor.R

/**
 * Asks for the visitor's pin code: exactly the workspace's number of digits, and not an easy one
 * (no runs such as 1234 or 4321, no repeated digit). "Generate" fills in random digits. Save hands
 * the code to the listener and closes the dialog; nothing is sent to the server here.
 */
class PinCodeDialogFragment : DialogFragment() {

    interface Listener {
        fun onPinCodeSet(pinCodeValue: String)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private val pinCodeLength: Int
        get() = arguments?.getInt(EXTRA_LENGTH, 8) ?: 8

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.visitor_fragment_pin_code_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val etPin = view.findViewById<EditText>(R.id.etPin)
        val tvAlert = view.findViewById<TextView>(R.id.tvAlert)
        val tvSave = view.findViewById<TextView>(R.id.tvSave)
        etPin.filters = arrayOf(InputFilter.LengthFilter(pinCodeLength))
        etPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val alert = check(s?.toString() ?: "")
                tvAlert.visibility = if (alert == null) View.GONE else View.VISIBLE
                tvAlert.text = alert
                tvSave.isEnabled = alert == null
            }
        })
        etPin.setText(arguments?.getString(EXTRA_PIN_CODE) ?: "")
        view.findViewById<TextView>(R.id.tvGenerate).setOnClickListener {
            etPin.setText(AppUtils.randomDigits(pinCodeLength))
        }
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        tvSave.setOnClickListener {
            val pinCode = etPin.text.toString()
            if (check(pinCode) == null) {
                listener?.onPinCodeSet(pinCode)
                dismiss()
            }
        }
    }

    /**
     * The reason the code can't be used, or null when it can.
     */
    private fun check(pinCode: String): String? = when {
        pinCode.length != pinCodeLength || !AppUtils.isDigitsOnly(pinCode) ->
            getString(R.string.visitor_pin_code_length_illegal, pinCodeLength)
        // isWeakPassword answers true once the code passes every strength check
        !AppUtils.isWeakPassword(pinCode) -> getString(R.string.visitor_pin_code_must_stronger)
        else -> null
    }

    companion object {
        private const val EXTRA_PIN_CODE = "EXTRA_PIN_CODE"
        private const val EXTRA_LENGTH = "EXTRA_LENGTH"

        fun newInstance(pinCode: String, pinCodeLength: Int): PinCodeDialogFragment =
            PinCodeDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_PIN_CODE, pinCode)
                    putInt(EXTRA_LENGTH, pinCodeLength)
                }
            }
    }
}
