/*
 * Binds a recycled Epoxy holder to one form field: the hint, the starting text, and a text watcher
 * that reports edits through the model's callback. The holder remembers its current watcher, so
 * each bind can detach the watcher a previous model left before it sets new text.
 */
package com.privovio.application.ui.assignapp.input

import android.text.Editable
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.privovio.application.ViewIds
import com.privovio.basebusiness.result.TextWatcherAdapter
import com.privovio.library.epoxy.BaseEpoxyHolder

/**
 * A password field of the assign form (InputPwdTemplateModel): the label as hint, the current
 * value, and each edit handed to onTextChanged.
 */
abstract class InputTextModel : EpoxyModelWithHolder<InputTextModel.InputTextHolder>() {

    var hint: String? = null

    var pwd: String? = null

    var onTextChanged: ((String) -> Unit)? = null

    var onValidated: ((Boolean) -> Unit)? = null

    override fun bind(holder: InputTextHolder) {
        super.bind(holder)
        holder.inputLayout.hint = hint ?: ""
        // Detaching comes first because setText would otherwise fire the previous model's watcher
        // and report the new starting value as an edit.
        holder.watcher?.let { holder.etContent.removeTextChangedListener(it) }
        holder.etContent.setText(pwd ?: "")
        val watcher = TextWatcherAdapter().apply {
            doAfterTextChanged { s: Editable? -> onTextChanged?.invoke(s.toString()) }
        }
        holder.watcher = watcher
        // The watcher is attached after setText, so the initial value is not passed to
        // onTextChanged.
        holder.etContent.addTextChangedListener(watcher)
    }

    class InputTextHolder : BaseEpoxyHolder() {
        val inputLayout: TextInputLayout by bind(ViewIds.inputContent)
        val etContent: TextInputEditText by bind(ViewIds.etContent)
        var watcher: TextWatcherAdapter? = null
    }
}
