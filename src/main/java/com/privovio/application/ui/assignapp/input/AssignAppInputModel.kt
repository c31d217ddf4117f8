/*
 * Epoxy model for a text input row: bind copies hint, text and click listener from the model's
 * attributes into the layout and edit text, which the holder looks up by id.
 */
package com.privovio.application.ui.assignapp.input

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.privovio.application.ViewIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class AssignAppInputModel : EpoxyModelWithHolder<AssignAppInputModel.InputHolder>() {

    @EpoxyAttribute
    var hint: String? = null

    @EpoxyAttribute
    var text: String? = null

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: InputHolder) {
        super.bind(holder)
        // A null hint or text becomes an empty string, so a reused holder does not keep the
        // previous row's values.
        holder.etContent.hint = hint ?: ""
        holder.inputLayout.hint = hint ?: ""
        holder.etContent.setText(text ?: "")
        holder.itemView.setOnClickListener(clickListener)
        // The same listener goes on the row and on the field, so a tap on either reaches it; a
        // null listener clears both.
        holder.etContent.setOnClickListener(clickListener)
    }


    class InputHolder : BaseEpoxyHolder() {

        val inputLayout: TextInputLayout by bind(ViewIds.inputContent)

        val etContent: TextInputEditText by bind(ViewIds.etContent)
    }
}
