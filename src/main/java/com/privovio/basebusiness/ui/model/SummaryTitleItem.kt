/*
 * View-binding Epoxy model that puts one string-resource title into a title bar layout.
 */
package com.privovio.basebusiness.ui.model

import com.privovio.basebusiness.LayoutIds
import com.privovio.basebusiness.databinding.TitleBarBinding
import com.privovio.basebusiness.epoxy.ViewBindingModel

class SummaryTitleItem(
    private val titleRes: Int
) : ViewBindingModel<TitleBarBinding>(LayoutIds.uum_summary_title_item) {

    override fun bindBinding(binding: TitleBarBinding) {
        binding.titleText.setText(titleRes)
    }

    /**
     * Equality rests only on titleRes, and hashCode returns that same id, so two items with the
     * same title compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SummaryTitleItem
                && titleRes == other.titleRes
    }

    override fun hashCode(): Int {
        return titleRes
    }

    override fun toString(): String {
        return "ItemSummaryTitleModel(title=$titleRes)"
    }
}
