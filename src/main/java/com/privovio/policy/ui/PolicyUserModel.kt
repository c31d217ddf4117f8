package com.privovio.policy.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.daimajia.swipe.SwipeLayout
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.epoxy.SwipeItemManager
import com.privovio.policy.PolicyViewIds
import com.privovio.policy.R

/**
 * Person row of an access group (a department or a user): an avatar (icon, picture or initials)
 * and the name on a swipe row whose hidden action removes the entry. Swiping is possible only
 * while the row is enabled. UserItemModel2 is its generated model.
 */
abstract class PolicyUserModel : EpoxyModelWithHolder<PolicyUserModel.Holder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var enable: Boolean = true

    /** Icon shown instead of a picture (departments); 0 means none. */
    @JvmField
    var avatarRes: Int = 0

    @JvmField
    var avatarUrl: String? = null

    @JvmField
    var firstName: String? = null

    @JvmField
    var lastName: String? = null

    @JvmField
    var clickListener: View.OnClickListener? = null

    @JvmField
    var deleteListener: View.OnClickListener? = null

    @JvmField
    var itemManager: SwipeItemManager? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvName.text = name
        when {
            avatarRes != 0 -> {
                holder.tvInitials.visibility = View.GONE
                holder.ivAvatar.visibility = View.VISIBLE
                Glide.with(holder.ivAvatar).clear(holder.ivAvatar)
                holder.ivAvatar.setImageResource(avatarRes)
            }
            !avatarUrl.isNullOrEmpty() -> {
                holder.tvInitials.visibility = View.GONE
                holder.ivAvatar.visibility = View.VISIBLE
                Glide.with(holder.ivAvatar).load(avatarUrl).into(holder.ivAvatar)
            }
            else -> {
                holder.ivAvatar.visibility = View.GONE
                holder.tvInitials.visibility = View.VISIBLE
                holder.tvInitials.text = initials()
            }
        }
        itemManager?.bindLayout(holder.itemView, id())
        holder.swipeLayout.setSwipeEnabled(enable)
        holder.llContent.setOnClickListener(clickListener)
        holder.tvDelete.setOnClickListener { v ->
            itemManager?.closeItem(id())
            deleteListener?.onClick(v)
        }
    }

    /** "Ann" "Lee" gives "AL"; without first and last names the name's first letter is used. */
    private fun initials(): String {
        val first = firstName?.trim()?.firstOrNull()
        val last = lastName?.trim()?.firstOrNull()
        if (first != null || last != null) {
            return listOfNotNull(first, last).joinToString("").uppercase()
        }
        return name?.trim()?.firstOrNull()?.uppercase() ?: ""
    }

    class Holder : BaseEpoxyHolder() {
        val swipeLayout by bind<SwipeLayout>(PolicyViewIds.swipeLayout)
        val llContent by bind<View>(PolicyViewIds.llContent)
        val ivAvatar by bind<ImageView>(PolicyViewIds.ivAvatar)
        val tvInitials by bind<TextView>(R.id.tvInitials)
        val tvName by bind<TextView>(PolicyViewIds.tvName)
        val tvDelete by bind<TextView>(PolicyViewIds.tvDelete)
    }
}
