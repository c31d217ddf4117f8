/*
 * Shows a bottom sheet for choosing a channel's type among default, vip and blocked, built from a
 * ChannelInfo and three flags passed through newInstance. On view creation it expands itself once
 * and shows or hides the block and vip rows from the flags. It then marks the current type with
 * applyChannelType and wires each row. Picking a row that differs from the channel's systemKey
 * moves the check mark and calls the matching Listener method, and every row, cancel included,
 * then dismisses. Views come from findCachedView, whose cache is cleared in onDestroyView.
 */
package com.privovio.network.ui.wifi.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.data.models.network.ChannelInfo
import com.privovio.network.NetworkLayouts
import com.privovio.network.ViewIds

class ChannelSheet : BottomSheetDialogFragment() {
    /**
     * Each method matches one row. None is called on cancel or when the picked type already equals
     * the channel's systemKey.
     */
    interface Listener {
        fun onBlocked()
        fun onVip()
        fun onDefault()
    }
    /**
     * Not stored in the arguments, so it must be set again with setListener on a recreated
     * fragment, or row clicks only dismiss.
     */
    private var listener: Listener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            NetworkLayouts.network_choose_check_bottom_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val d = dialog as BottomSheetDialog
                val bottomSheet:FrameLayout = d.findViewById<FrameLayout>(ViewIds.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // May be null. A null channel gives a null systemKey, which leaves no check mark and makes
        // every row click count as a change.
        val info: ChannelInfo? = arguments?.getParcelable<ChannelInfo?>("EXTRA_CHANNEL")
        // Nullable when there are no arguments. The check below treats null like true, so the
        // block row shows unless blockUser is set; for example, isBlockItem=true with
        // isBlockUser=true hides it.
        val blockItem = arguments?.getBoolean("EXTRA_BLOCK_ITEM")
        val blockUser = arguments?.getBoolean("EXTRA_BLOCK_USER") ?: false
        val isVip = arguments?.getBoolean("EXTRA_VIP_ITEM") ?: false

        (findCachedView(ViewIds.rlBlock) as RelativeLayout).visibility =
            if (blockItem != false && !blockUser) View.VISIBLE else View.GONE
        (findCachedView(ViewIds.rlVip) as RelativeLayout).visibility = if (isVip) View.VISIBLE else View.GONE

        // Marks the channel's current type on open. With blockUser set, all marks stay hidden.
        applyChannelType(blockUser, info?.systemKey)

        (findCachedView(ViewIds.rlDefault) as RelativeLayout).setOnClickListener {
            // With info null, the comparison is true, so onDefault fires even though no type was
            // known.
            if ("default" != info?.systemKey) {
                // Updates the mark before dismissing. When blockUser is true, applyChannelType
                // leaves all marks hidden anyway.
                applyChannelType(blockUser, "default")
                listener?.onDefault()
            }
            dismiss()
        }
        (findCachedView(ViewIds.rlVip) as RelativeLayout).setOnClickListener {
            // Reachable only when the vip row is visible, which requires isVip.
            if ("vip" != info?.systemKey) {
                applyChannelType(blockUser, "vip")
                listener?.onVip()
            }
            dismiss()
        }
        (findCachedView(ViewIds.rlBlock) as RelativeLayout).setOnClickListener {
            // The block row is clickable only while visible, meaning blockItem is not false and
            // blockUser is false.
            if ("blocked" != info?.systemKey) {
                applyChannelType(blockUser, "blocked")
                listener?.onBlocked()
            }
            dismiss()
        }
        (findCachedView(ViewIds.llCancel) as LinearLayout).setOnClickListener {
            dismiss()
        }
    }

    // Shows the check mark of the selected channel type; none when the user is blocked
    private fun applyChannelType(
        blockUser: Boolean,
        systemKey: String?,
    ) {
        (findCachedView(ViewIds.ivDefault) as ImageView).visibility = View.GONE
        (findCachedView(ViewIds.ivVip) as ImageView).visibility = View.GONE
        (findCachedView(ViewIds.ivBlock) as ImageView).visibility = View.GONE
        // Returns after all three marks are hidden, so a blocked user sees none.
        if (blockUser) {
            return
        }
        // Any other key, null included, leaves all three marks hidden.
        when (systemKey) {
            "default" -> (findCachedView(ViewIds.ivDefault) as ImageView)
                .visibility = View.VISIBLE

            "vip" -> (findCachedView(ViewIds.ivVip) as ImageView).visibility =
                View.VISIBLE

            "blocked" -> (findCachedView(ViewIds.ivBlock) as ImageView)
                .visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * The channel goes into the bundle as a Parcelable, since onViewCreated reads it back with
         * getParcelable, and null is allowed.
         */
        fun newInstance(channel: ChannelInfo?, isVip: Boolean, isBlockItem: Boolean, isBlockUser: Boolean): ChannelSheet {
            val fragment = ChannelSheet()
            // These keys must match the ones read in onViewCreated.
            val args = bundleOf(
                "EXTRA_CHANNEL" to channel,
                "EXTRA_VIP_ITEM" to isVip,
                "EXTRA_BLOCK_ITEM" to isBlockItem,
                "EXTRA_BLOCK_USER" to isBlockUser
            )
            fragment.setArguments(args)
            return fragment
        }
    }
    private var viewCache: MutableMap<Int, View?>? = null
    fun clearViewCache() {
        viewCache?.clear()
    }

    // Looks views up on the fragment's root view and caches them by id
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry is looked up again, so a missing id is not remembered.
        var view: View? = viewCache!![id]
        if (view == null) {
            // Returns null with no lookup when the fragment has no view.
            view = (this.view ?: return null).findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache so views from the destroyed hierarchy are not reused.
        clearViewCache()
    }

    fun getListener(): Listener? {
        return listener
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}
