/*
 * Epoxy section header that sets its title from a string resource and shows or hides a divider
 * above it.
 */
package com.privovio.policy.ui.permission.firstpersonin

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.policy.PolicyLayoutIds
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.policy.R

@EpoxyModelClass(layout = PolicyLayoutIds.policy_first_person_in_desc_item)
abstract class DividedTitleModel : EpoxyModelWithHolder<DividedTitleModel.TitleHolder>() {

    @EpoxyAttribute
    var titleRes: Int = 0

    @EpoxyAttribute
    var showTopDivider: Boolean = true

    override fun bind(holder: TitleHolder) {
        super.bind(holder)
        // Zero means no title was given, so the layout's existing text is kept instead of calling
        // setText with an invalid id.
        if (titleRes != 0) {
            holder.tvTitle.setText(titleRes)
        }
        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        holder.topDivider.visibility = if (showTopDivider) View.VISIBLE else View.GONE
    }

    class TitleHolder : BaseEpoxyHolder() {
        val tvTitle: TextView by bind(R.id.tvTitle)

        val topDivider: View by bind(R.id.topDivider)
    }
}
