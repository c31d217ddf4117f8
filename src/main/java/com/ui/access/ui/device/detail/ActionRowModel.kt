/*
 * Epoxy row that binds an icon, a title and an optional trailing text with arrow onto a port item
 * layout. Callers set the fields before bind runs, and clickListener must be assigned first or
 * bind throws.
 */
package com.ui.access.ui.device.detail

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ui.access.binding.PortItemBinding
import com.privovio.basebusiness.epoxy.BindingEpoxyModel

abstract class ActionRowModel : BindingEpoxyModel<PortItemBinding>() {

    var iconRes: Int = 0

    var titleRes: Int = 0
    var showExtra: Boolean = false

    var extraRes: Int = 0
    @set:JvmName("setExtraText2")
    var extraText: String? = null

    @set:JvmName("setClickListener2")
    lateinit var clickListener: () -> Unit

    override fun PortItemBinding.bind() {
        ivPort.setImageResource(iconRes)
        tvPort.setText(titleRes)
        layout.setOnClickListener { clickListener() }

        if (showExtra) {
            tvExtra.isVisible = true
            ivArrow.isVisible = true
            // A nonzero extraRes wins over extraText, so a row with both set shows the resource
            // string.
            if (extraRes != 0) {
                tvExtra.setText(extraRes)
            } else {
                tvExtra.text = extraText
            }
        } else {
            tvExtra.isGone = true
            ivArrow.isGone = true
        }
    }
}
