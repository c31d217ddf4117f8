/*
 * Shows a bottom sheet that asks the user to confirm a channel action, set up by a count and a
 * mode passed as arguments through newInstance. When the view is created, a one-shot layout
 * listener expands the sheet fully, and the mode then picks the title, the confirm label and the
 * confirm colour. Confirm notifies the listener set through setListener and then dismisses, while
 * cancel only dismisses. Views come from findCachedView, whose cache is cleared in onDestroyView
 * so that a new view hierarchy is never served references to the old one.
 */
package com.privovio.network.ui.wifi.main.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.network.NetworkLayouts
import com.privovio.network.StringResourceIds
import com.privovio.network.ViewIds

class ChannelSelectDialog : BottomSheetDialogFragment() {
    /**
     * Kept only in a field, not in the arguments, so a fragment recreated by the system starts
     * with it null, and confirm then just dismisses.
     */
    private var listener: ChannelSelectListener? = null

    interface ChannelSelectListener {
        fun onConfirm()
    }

    /**
     * Read from the arguments in onViewCreated: 1 means assign, and any other value means block.
     */
    private var confirmMode: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            NetworkLayouts.network_choose_block_bottom_fragment,
            container,
            false
        )
    }

    @SuppressLint("StringFormatMatches")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on the first layout pass, when the dialog's bottom sheet container exists. It
        // removes itself so the sheet is expanded once, and later layout passes don't expand it
        // again.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val d = dialog as BottomSheetDialog
                // The !! throws if the dialog has no container with this id.
                val bottomSheet:FrameLayout = d.findViewById<FrameLayout>(ViewIds.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Stays null when there are no arguments. It is formatted only into the assign title, so
        // newInstance(3, 1) puts 3 there.
        val count = arguments?.getInt("EXTRA_COUNT", 0)
        // Falls back to 0 when missing, so a dialog without arguments shows the block texts.
        confirmMode = arguments?.getInt("CONFIRM_MODE", 0) ?: 0

        // Mode 1 asks to assign channels; any other mode asks to block
        if (confirmMode != 1) {
            (findCachedView(ViewIds.tvTitle) as TextView).text = getString(StringResourceIds.network_wifi_channel_confirm_block_text)
            (findCachedView(ViewIds.tvConfirm) as TextView).text =
                getString(StringResourceIds.network_wifi_channel_confirm_block)
            (findCachedView(ViewIds.tvConfirm) as TextView).setTextColor(Color.parseColor("#ff3b30"))
        } else {
            (findCachedView(ViewIds.tvTitle) as TextView).text =
                getString(StringResourceIds.network_wifi_channel_confirm_assign_text, count)
            (findCachedView(ViewIds.tvConfirm) as TextView).text =
                getString(StringResourceIds.network_wifi_channel_confirm_assign)
            (findCachedView(ViewIds.tvConfirm) as TextView).setTextColor(Color.parseColor("#007aff"))
        }

        (findCachedView(ViewIds.llCancel) as LinearLayout).setOnClickListener {
            dismiss()
        }
        (findCachedView(ViewIds.rlConfirm) as RelativeLayout).setOnClickListener {
            // The listener is called before dismissing, so it runs while the fragment is still
            // attached.
            listener?.onConfirm()
            dismiss()
        }
    }

    companion object {
        fun newInstance(count: Int, confirmMode: Int): ChannelSelectDialog {
            val fragment = ChannelSelectDialog()
            // These keys must match the ones read in onViewCreated.
            val args = bundleOf(
                "EXTRA_COUNT" to count,
                "CONFIRM_MODE" to confirmMode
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
        // A null entry is looked up again, so an id that is not found is retried on every call
        // instead of being cached as missing.
        var view: View? = viewCache!![id]
        if (view == null) {
            // Before the view exists or after it is destroyed, this returns null without touching
            // the cache.
            view = (this.view ?: return null).findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed views, so the next view hierarchy is looked up
        // afresh.
        clearViewCache()
    }

    fun getListener(): ChannelSelectListener? {
        return listener
    }

    fun setListener(listener: ChannelSelectListener?) {
        this.listener = listener
    }

}
