/*
 * Epoxy model that fills three text fields and watches the user-name field: text goes to the first
 * field, hint to the last, and helperText into the user-name field with its cursor. Every change
 * of the user-name field is passed to onTextChanged and then checked against a 100-character
 * limit, which sets or clears the layout error and reports validity through onValidated. The same
 * check also runs once at the end of bind.
 */
package com.privovio.application.ui.assignapp

import android.annotation.SuppressLint
import android.text.Editable
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.privovio.application.R
import com.privovio.basebusiness.result.TextWatcherAdapter
import com.privovio.basebusiness.result.setTextAndCursor
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = R.layout.application_assign_user_name)
abstract class TextLimitFieldModel: EpoxyModelWithHolder<TextLimitFieldModel.TextFieldHolder>()
{
    @EpoxyAttribute
    var text: String? = null

    @EpoxyAttribute
    var hint: String? = null

    @EpoxyAttribute
    var helperText: String? = null

    @EpoxyAttribute
    var onTextChanged: ((String) -> Unit)? = null

    /**
     * 输入框验证回调(内容非空且不超过100个字符时为true)
     */
    @EpoxyAttribute
    var onValidated: ((validate: Boolean) -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(holder: TextFieldHolder) {
        super.bind(holder)
        // Removing the old watcher before writing helperText keeps that write from firing the
        // previous bind's callbacks.
        holder.textWatcher?.let { holder.etUserName.removeTextChangedListener(it) }
        holder.etFirst.setText(text ?: "")
        holder.etLast.setText(hint ?: "")
        // With a null helperText, the user-name field keeps whatever text the reused view already
        // holds.
        helperText?.let {
            holder.etUserName.setTextAndCursor(it)
        }
        // A new watcher is added on every bind; the one from the previous bind is removed above,
        // so reused views carry only the current watcher.
        val watcher = TextWatcherAdapter().apply {
            doAfterTextChanged { s: Editable? ->
                onTextChanged?.invoke(s.toString())

                validateWith(holder.inputUserName, s, onValidated)
            }
        }
        holder.textWatcher = watcher
        holder.etUserName.addTextChangedListener(watcher)
        validateWith(holder.inputUserName, holder.etUserName.text, onValidated)
    }

    /**
     * Valid means 1 to 100 characters: 0 gives no error but false, 100 gives true, and 101 sets
     * the max-characters error and reports false.
     */
    private fun validateWith(layout: TextInputLayout, text: Editable?, validate: ((Boolean) -> Unit)?) {
        val commentLength = text?.length ?: 0
        val maxLength = 100
        val overLimit = commentLength > maxLength
        if (overLimit) {
            layout.error =
                layout.context.getString(R.string.uum_max_characters,maxLength)
        } else {
            layout.error = null
        }
        validate?.invoke(!overLimit && commentLength > 0)
    }

    class TextFieldHolder : BaseEpoxyHolder() {
        val etFirst: TextInputEditText by bind(R.id.etFirst)
        val etLast: TextInputEditText by bind(R.id.etLast)
        val inputUserName: TextInputLayout by bind(R.id.inputUserName)
        val etUserName: TextInputEditText by bind(R.id.etUserName)
        /**
         * Kept on the holder so the next bind on this view can remove it.
         */
        var textWatcher: TextWatcherAdapter? = null
    }
}
