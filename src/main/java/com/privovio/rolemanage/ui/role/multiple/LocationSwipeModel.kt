/*
 * Epoxy model for a swipeable location row. bind sets whether the row can swipe, the optional
 * avatar, the truncation style and the text. It also sends delete taps to the callback with
 * workerId and registers the row with an optional SwipeItemManager under the model id. unbind
 * closes the swipe layout so that a recycled row starts closed.
 */
package com.privovio.rolemanage.ui.role.multiple

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.daimajia.swipe.SwipeLayout
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.epoxy.SwipeItemManager
import com.privovio.rolemanage.R

abstract class LocationSwipeModel : EpoxyModelWithHolder<LocationSwipeModel.Holder>() {

    /**
     * A value of 0 or 2 gives END truncation; any other value gives MIDDLE.
     */
    var ellipsizeType: Int = 0
    var locationText: String = ""
    /**
     * The tvDelete click reads this at tap time, so an unset callback throws only when delete is
     * tapped.
     */
    @set:JvmName("assignCallback")
    lateinit var callback: SelectCallback
    var avatarResId = 0
    var workerId = ""
    @get:JvmName("isSwipeEnabled")
    var swipeEnabled = true
    var helper: SwipeItemManager? = null

    interface SelectCallback {
        fun onWorkerSelected(workerId: String)
    }

    override fun bind(holder: Holder) {
        with(holder) {
            swipeLayout.setSwipeEnabled(swipeEnabled)
            // With 0, the image view keeps whatever drawable the layout or an earlier bind gave
            // it.
            if (avatarResId != 0) {
                ivAvatar.setImageResource(avatarResId)
            }
            if (ellipsizeType == 0 || ellipsizeType == 2) {
                tvLocation.ellipsize = TextUtils.TruncateAt.END
            } else {
                tvLocation.ellipsize = TextUtils.TruncateAt.MIDDLE
            }
            tvLocation.text = locationText
            tvDelete.setOnClickListener { callback.onWorkerSelected(workerId) }
            helper?.bindLayout(holder.itemView, id())
        }
    }

    override fun unbind(holder: Holder) {
        holder.swipeLayout.close()
    }

    class Holder : BaseEpoxyHolder() {
        val ivAvatar by bind<ImageView>(R.id.ivAvatar)

        val tvLocation by bind<TextView>(R.id.tvLocation)

        val tvDelete by bind<TextView>(R.id.tvDelete)

        val swipeLayout by bind<SwipeLayout>(R.id.swipeLayout)
    }
}
