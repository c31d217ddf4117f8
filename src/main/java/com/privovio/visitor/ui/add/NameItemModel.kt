package com.privovio.visitor.ui.add

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.visitor.R

/**
 * The visitor's first and last name fields of the add and edit forms. Each edit is reported with
 * the field's whole text; the form's checks are reported as in force whenever the row is shown.
 */
class NameItemModel : EpoxyModelWithHolder<NameItemModel.Holder>() {

    private var firstName: String = ""
    private var lastName: String = ""
    private var firstNameChangedListener: ((String) -> Unit)? = null
    private var nameChangedListener: ((String) -> Unit)? = null
    private var statusChangedListener: ((Boolean) -> Unit)? = null
    private var nameSwitchListener: ((Boolean) -> Unit)? = null

    fun firstName(firstName: String) = apply {
        onMutation()
        this.firstName = firstName
    }

    fun lastName(lastName: String) = apply {
        onMutation()
        this.lastName = lastName
    }

    /** Called with the first name after each edit. */
    fun firstNameChangedListener(listener: ((String) -> Unit)?) = apply {
        onMutation()
        firstNameChangedListener = listener
    }

    /** Called with the last name after each edit. */
    fun nameChangedListener(listener: ((String) -> Unit)?) = apply {
        onMutation()
        nameChangedListener = listener
    }

    /** Called with true when the row is shown: the visit reason check applies. */
    fun statusChangedListener(listener: ((Boolean) -> Unit)?) = apply {
        onMutation()
        statusChangedListener = listener
    }

    /** Called with true when the row is shown: the field checks apply. */
    fun nameSwitchListener(listener: ((Boolean) -> Unit)?) = apply {
        onMutation()
        nameSwitchListener = listener
    }

    override fun getDefaultLayout(): Int = R.layout.visitor_name_item

    override fun createNewHolder(): Holder = Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.etFirstName.bindText(firstName) { firstNameChangedListener?.invoke(it) }
        holder.etLastName.bindText(lastName) { nameChangedListener?.invoke(it) }
        statusChangedListener?.invoke(true)
        nameSwitchListener?.invoke(true)
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.etFirstName.bindText(null, null)
        holder.etLastName.bindText(null, null)
    }

    /**
     * Shows [text] without reporting it back, then reports the user's edits to [onChanged]. The
     * text is only replaced when it differs, so typing keeps the cursor where it is.
     */
    private fun EditText.bindText(text: String?, onChanged: ((String) -> Unit)?) {
        (getTag(R.id.etFirstName) as? TextWatcher)?.let { removeTextChangedListener(it) }
        if (text != null && this.text.toString() != text) {
            setText(text)
            setSelection(text.length)
        }
        if (onChanged != null) {
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    onChanged(s?.toString() ?: "")
                }
            }
            addTextChangedListener(watcher)
            setTag(R.id.etFirstName, watcher)
        } else {
            setTag(R.id.etFirstName, null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NameItemModel || !super.equals(other)) return false
        return firstName == other.firstName && lastName == other.lastName &&
                (firstNameChangedListener == null) == (other.firstNameChangedListener == null) &&
                (nameChangedListener == null) == (other.nameChangedListener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + (if (firstNameChangedListener != null) 1 else 0)
        result = 31 * result + (if (nameChangedListener != null) 1 else 0)
        return result
    }

    class Holder : BaseEpoxyHolder() {
        val etFirstName: EditText by bind(R.id.etFirstName)
        val etLastName: EditText by bind(R.id.etLastName)
    }
}
