/*
 * Epoxy row pairing a title with an info text and an optional arrow that makes the row clickable.
 * info must be set, and title or clickListener too whenever bind reads them.
 */
package com.ui.access.ui.device.detail

import androidx.core.view.isVisible
import com.ui.access.binding.InfoItemBinding
import com.privovio.basebusiness.epoxy.BindingEpoxyModel

abstract class TitleInfoModel : BindingEpoxyModel<InfoItemBinding>() {
    lateinit var title: String

    @set:JvmName("setTitleRes2")
    var titleRes: Int = 0

    @set:JvmName("setShowArrow2")
    var showArrow: Boolean = false
    @set:JvmName("setInfo2")
    lateinit var info: String
    @set:JvmName("setClickListener2")
    lateinit var clickListener: () -> Unit

    override fun InfoItemBinding.bind() {
        // A nonzero titleRes wins, so title is read only when titleRes is 0 and may stay
        // uninitialized otherwise.
        if (titleRes != 0) {
            tvTitle.setText(titleRes)
        } else {
            tvTitle.text = title
        }

        tvInfo.text = info

        ivArrow.isVisible = showArrow

        // The click listener is attached only with the arrow; otherwise any listener left by an
        // earlier bind is cleared.
        if (showArrow) {
            layout.setOnClickListener { clickListener() }
        } else {
            layout.setOnClickListener(null)
        }
    }
}
