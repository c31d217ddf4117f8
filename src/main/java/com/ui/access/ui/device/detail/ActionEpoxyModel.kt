/*
 * Epoxy row for one action: sets the label from a string resource, resolves the color resource
 * against the view's context, and forwards layout taps to clickListener.
 */
package com.ui.access.ui.device.detail

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.ui.access.binding.ActionItemBinding
import com.privovio.basebusiness.epoxy.BaseEpoxyModel

abstract class ActionEpoxyModel : BaseEpoxyModel<ActionItemBinding>() {
	@EpoxyAttribute
	var actionTextRes: Int = 0

	@EpoxyAttribute
	var actionTextColor: Int = 0

	@EpoxyAttribute
	var clickable: Boolean = true

	@EpoxyAttribute
	lateinit var clickListener: kotlin.jvm.functions.Function0<Unit>

	override fun ActionItemBinding.bind() {
		tvAction.setText(actionTextRes)
		tvAction.setTextColor(ContextCompat.getColor(tvAction.context, actionTextColor))
		layout.setOnClickListener {
			clickListener()
		}
		// Must come after setOnClickListener, which switches clickability on; otherwise clickable
		// = false would be undone.
		layout.isClickable = clickable
	}
}
