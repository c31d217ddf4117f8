package com.privovio.network.ui.wifi.iot.general.register

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Text field for a device MAC address: six hex pairs, separated by ':' or '-' or not at all.
 * Tells its callback whenever the text turns from an invalid address into a valid one or back.
 */
class MacAddressEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface ValidityCallback {
        fun onValidityChanged(isValid: Boolean)
    }

    private var callback: ValidityCallback? = null

    var isValid: Boolean = false
        private set

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val valid = isMacAddress(s?.toString() ?: "")
                if (valid != isValid) {
                    isValid = valid
                    callback?.onValidityChanged(valid)
                }
            }
        })
    }

    fun setCallback(callback: ValidityCallback?) {
        this.callback = callback
    }

    companion object {
        private val MAC = Regex("^([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}$|^[0-9A-Fa-f]{12}$")

        fun isMacAddress(text: String): Boolean = MAC.matches(text.trim())
    }
}
