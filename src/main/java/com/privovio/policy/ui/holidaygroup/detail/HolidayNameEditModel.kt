/*
 * Epoxy row for the editable group name: each bind resets the EditText's watchers, writes name,
 * then attaches textWatcher and the shared logging click listener.
 */
package com.privovio.policy.ui.holidaygroup.detail

import android.text.TextWatcher
import android.widget.EditText
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.result.addTextWatcher
import com.privovio.basebusiness.result.clearWatchers
import com.privovio.basebusiness.result.setTextAndCursor
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.policy.PolicyViewIds

abstract class HolidayNameEditModel : EpoxyModelWithHolder<HolidayNameEditModel.HolidayNameHolder>() {

    @EpoxyAttribute
    @JvmField
    var name: String? = null

    @EpoxyAttribute
    var textWatcher: TextWatcher? = null

    override fun bind(holder: HolidayNameHolder) {
        super.bind(holder)
        // Watchers are cleared before the text is set and added back after, so the text set here
        // does not reach textWatcher and rebinding does not stack watchers.
        holder.etName.clearWatchers()
        holder.etName.setTextAndCursor(name)
        holder.etName.addTextWatcher(textWatcher)
        holder.etName.setOnClickListener(EtNameClickListener)
    }

    class HolidayNameHolder : BaseEpoxyHolder() {
        val etName by bind<EditText>(PolicyViewIds.etName)
    }
}
