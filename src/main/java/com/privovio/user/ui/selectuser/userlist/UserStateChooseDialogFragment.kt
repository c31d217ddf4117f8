/*
 * Shows a bottom sheet with a title holding the selected-user count and one row for each user
 * action passed to newInstance. The count and actions travel through the fragment arguments under
 * the keys set in newInstance and read back in onViewCreated. Each action string is matched
 * against localized resource strings to choose its label, icon and callback method; actions that
 * match none get no row. Taps go to listener, which the caller sets after creating the fragment.
 * The sheet is forced to the expanded state after its first layout.
 */
package com.privovio.user.ui.selectuser.userlist

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.data.models.user.UserActionModel
import com.privovio.user.DrawableIds
import com.privovio.user.LayoutIds
import com.privovio.user.StringResourceIds
import com.privovio.user.ViewIds

class UserStateChooseDialogFragment : BottomSheetDialogFragment() {

    /**
     * Taps are dropped while this is null; onDestroyView clears it, so a caller that shows the
     * sheet again must set it again.
     */
    var listener: UserStateActionCallback? = null

    /**
     * Add a action view, this is used for display the user action
     */
    private fun addActionView(textRes: Int, iconRes: Int, onClick: View.OnClickListener, enabled: Boolean) {
        // Uses requireView(), so it may be called only after the view exists, as it is from
        // onViewCreated; it throws before that.
        val tv = TextView(context)
        tv.setTextColor(Color.BLACK)
        tv.textSize = 12f
        tv.gravity = Gravity.CENTER
        tv.compoundDrawablePadding = AppUtils.dpToPixels(context, 2f)
        tv.setText(textRes)

        // A disabled action still shows as a half-transparent row but has no click listener, so
        // tapping it does nothing.
        if (enabled) {
            tv.setOnClickListener(onClick)
            tv.alpha = 1f
        } else {
            tv.alpha = 0.5f
        }

        // The icon is placed on the start side, which is the left in left-to-right layouts and the
        // right in right-to-left ones.
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)

        // Each row is as wide as its text, 40dp tall and 15dp in from the previous one; rows
        // appear in the order of the actions list.
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dpToPixels(context, 40f))
        lp.marginStart = AppUtils.dpToPixels(context, 15f)
        requireView().findViewById<LinearLayout>(ViewIds.actionLayout).addView(tv, lp)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.user_state_variable_bottom_fragment, container, false)
    }

    override fun onDestroyView() {
        // The listener is cleared before super so no row click can reach the caller once the view
        // is torn down.
        listener = null
        super.onDestroyView()
    }

    @SuppressLint("StringFormatMatches")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expand the bottom sheet fully once it has been laid out
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The sheet container is looked up only once layout has happened; if it is
                // missing, the !! throws.
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(ViewIds.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // Removing the listener makes the expansion run once instead of on every later
                // layout pass.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // Without arguments the count is 0 and actions is null, which leaves the action row empty.
        val count = arguments?.getInt("EXTRA_COUNT") ?: 0
        val actions = arguments?.getParcelableArrayList<UserActionModel>("EXTRA_ACTIONS")
        requireView().findViewById<TextView>(ViewIds.tvTitle).text =
            getString(StringResourceIds.user_select_state_change, count)

        // Clears any children the layout already holds, so only rows built from actions appear.
        requireView().findViewById<LinearLayout>(ViewIds.actionLayout).removeAllViews()
        actions?.forEach {
            val action = it.action
            // Matching compares against the localized text of each resource, so an action string
            // in another language matches nothing. For example, an action equal to the text of
            // user_action_delete becomes a delete row wired to onDeleteAction. Duplicate actions
            // give duplicate rows.
            when (action) {
                getString(StringResourceIds.user_action_suspend) -> addActionView(
                    StringResourceIds.user_action_suspend,
                    DrawableIds.user_action_unsuspend_black,
                    View.OnClickListener { listener?.onSuspendAction() },
                    it.enable
                )
                getString(StringResourceIds.user_action_activate) -> addActionView(
                    StringResourceIds.user_action_activate,
                    DrawableIds.user_action_activate_black,
                    View.OnClickListener { listener?.onActivateAction() },
                    it.enable
                )
                getString(StringResourceIds.user_action_deactivate) -> addActionView(
                    StringResourceIds.user_action_deactivate,
                    DrawableIds.user_action_deactivated_black,
                    View.OnClickListener { listener?.onDeactivateAction() },
                    it.enable
                )
                getString(StringResourceIds.user_action_unlock) -> addActionView(
                    StringResourceIds.user_action_unlock,
                    DrawableIds.user_action_unlock_black,
                    View.OnClickListener { listener?.onUnlockAction() },
                    it.enable
                )
                getString(StringResourceIds.user_action_unsuspend) -> addActionView(
                    StringResourceIds.user_action_unsuspend,
                    DrawableIds.user_action_unsuspend_black,
                    View.OnClickListener { listener?.onUnsuspendAction() },
                    it.enable
                )
                getString(StringResourceIds.user_action_delete) -> addActionView(
                    StringResourceIds.user_action_delete,
                    DrawableIds.user_action_delete_black,
                    View.OnClickListener { listener?.onDeleteAction() },
                    it.enable
                )
            }
        }
    }

    interface UserStateActionCallback {
        fun onSuspendAction()
        fun onActivateAction()
        fun onDeactivateAction()
        fun onUnlockAction()
        fun onUnsuspendAction()
        fun onDeleteAction()
    }

    /**
     * The keys used here must stay in step with the ones onViewCreated reads.
     */
    companion object Factory {
        fun newInstance(actions: List<UserActionModel>, count: Int) = UserStateChooseDialogFragment().apply {
            arguments = bundleOf(
                "EXTRA_COUNT" to count,
                "EXTRA_ACTIONS" to actions
            )
        }
    }
}
