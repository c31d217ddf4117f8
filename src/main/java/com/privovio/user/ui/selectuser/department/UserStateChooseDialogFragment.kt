/*
 * Shows a bottom sheet of state changes for a group of selected staff. newInstance stores the
 * staff list, a list of integer action codes and a flag in the arguments. onViewCreated reads them
 * back, expands the sheet after its first layout, puts the staff count in the title, and dims
 * every action row. It then re-enables only the rows whose code is in the list, with some rows
 * held back when the selection includes the current user or the company main admin. Each row click
 * goes to actionListener, which the host sets and onDestroyView clears.
 */
package com.privovio.user.ui.selectuser.department

import android.annotation.SuppressLint
import android.os.Bundle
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
import com.privovio.basebusiness.injection.Injection
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.data.models.user.StaffInfo
import com.privovio.user.LayoutIds
import com.privovio.user.StringResourceIds
import com.privovio.user.ViewIds
import com.privovio.user.di.UserComponent
import com.privovio.user.di.UserComponentProvider

class UserStateChooseDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set by the host after creating the fragment; every call goes through ?., so clicks made
     * before it is set or after the view is destroyed do nothing.
     */
    var actionListener: UserStateChooseListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.user_state_bottom_fragment, container, false)

    override fun onDestroyView() {
        // Cleared with the view so the dialog stops holding the host once its views are gone.
        actionListener = null
        super.onDestroyView()
    }


    /**
     * One callback per action row, all without arguments, so the host must keep its own record of
     * which staff it passed to newInstance.
     */
    interface UserStateChooseListener {
        fun onActivate()
        fun onDeactivate()
        fun onSuspend()
        fun onUnSuspend()
        fun onUnlock()
        fun onDelete()
        fun onExpirePassword()
    }

    @SuppressLint("StringFormatMatches")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expanding in the first global layout pass opens the sheet fully instead of at its peek
        // height; the listener removes itself so later layouts do not force it open again.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog, and
                // the !! below relies on the sheet container carrying ViewIds.design_bottom_sheet.
                val dialog = dialog as BottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(ViewIds.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        val staffs = arguments?.getParcelableArrayList<StaffInfo>("EXTRA_STAFFS")
        val actions = arguments?.getIntegerArrayList("EXTRA_ACTIONS")
        // A missing flag or missing arguments both count as false, which leaves the
        // self-restricted rows available.
        val isContainSelf = arguments?.getBoolean("EXTRA_IS_CONTAINSELF", false) ?: false
        // Stays null when the fragment has no context, and then no staff entry is treated as the
        // main admin.
        val sessionManager: SessionManager? = context?.let {
            UserComponentProvider.getComponent(it).getAccountManager()
        }
        // True when any selected staff has the main admin's worker id; a null or empty staff list
        // gives false.
        val isContainMainAdmin = staffs?.any { it.workerId == sessionManager?.companyMainAdminId } ?: false
        val tvTitle = requireView().findViewById<TextView>(ViewIds.tvTitle)
        // The staff count fills the format argument, so three selected staff give 3 and a missing
        // list gives 0.
        tvTitle.text = getString(StringResourceIds.user_select_state_change, staffs?.size ?: 0)
        // Every action starts disabled; only the actions passed in are enabled again.
        run {
            requireView().findViewById<LinearLayout>(ViewIds.llSuspend).setGroupEnabled(false)
            requireView().findViewById<LinearLayout>(ViewIds.llUnSuspend).setGroupEnabled(false)
            requireView().findViewById<LinearLayout>(ViewIds.llActivate).setGroupEnabled(false)
            requireView().findViewById<LinearLayout>(ViewIds.llDeactivate).setGroupEnabled(false)
            requireView().findViewById<LinearLayout>(ViewIds.llDelete).setGroupEnabled(false)
            requireView().findViewById<LinearLayout>(ViewIds.llUnlock).setGroupEnabled(false)
            requireView().findViewById<LinearLayout>(ViewIds.llExpirePsw).setGroupEnabled(false)
            // Codes map to rows as 1 activate, 2 deactivate, 3 suspend, 4 unlock, 5 unsuspend, 7
            // expire password and 8 delete. Other codes are ignored, and a repeated code only
            // enables the same row again. Suspend, deactivate and delete stay dimmed when the
            // selection includes the current user, and expire password stays dimmed when it
            // includes the main admin. For example, actions [1, 3] with isContainSelf true enable
            // only activate.
            actions?.forEachIndexed { _, action ->
                when (action) {
                    4 -> {
                        requireView().findViewById<LinearLayout>(ViewIds.llUnlock).setGroupEnabled(true)
                    }
                    3 -> {
                        requireView().findViewById<LinearLayout>(ViewIds.llSuspend).setGroupEnabled(isContainSelf.not())
                    }
                    1 -> {
                        requireView().findViewById<LinearLayout>(ViewIds.llActivate).setGroupEnabled(true)
                    }
                    2 -> {
                        requireView().findViewById<LinearLayout>(ViewIds.llDeactivate).setGroupEnabled(isContainSelf.not())
                    }
                    5 -> {
                        requireView().findViewById<LinearLayout>(ViewIds.llUnSuspend).setGroupEnabled(true)
                    }
                    8 -> {
                        requireView().findViewById<LinearLayout>(ViewIds.llDelete).setGroupEnabled(isContainSelf.not())
                    }
                    7 -> {
                        requireView().findViewById<LinearLayout>(ViewIds.llExpirePsw).setGroupEnabled(isContainMainAdmin.not())
                    }
                }
            }

            // Every row gets a listener, but Android does not perform clicks on a disabled view,
            // so dimmed rows send no callback.
            requireView().findViewById<LinearLayout>(ViewIds.llSuspend).setOnClickListener {
                actionListener?.onSuspend()
            }
            requireView().findViewById<LinearLayout>(ViewIds.llUnSuspend).setOnClickListener {
                actionListener?.onUnSuspend()
            }
            requireView().findViewById<LinearLayout>(ViewIds.llActivate).setOnClickListener {
                actionListener?.onActivate()
            }
            requireView().findViewById<LinearLayout>(ViewIds.llDeactivate).setOnClickListener {
                actionListener?.onDeactivate()
            }
            requireView().findViewById<LinearLayout>(ViewIds.llUnlock).setOnClickListener {
                actionListener?.onUnlock()
            }

            requireView().findViewById<LinearLayout>(ViewIds.llDelete).setOnClickListener {
                actionListener?.onDelete()
            }

            requireView().findViewById<LinearLayout>(ViewIds.llExpirePsw).setOnClickListener {
                actionListener?.onExpirePassword()
            }
        }
    }

    /**
     * Only the row itself is enabled or disabled, not its children. The alpha change of 1 or 0.5
     * is the only visual cue of that state.
     */
    private fun ViewGroup.setGroupEnabled(enabled: Boolean) {
        isEnabled = enabled
        alpha = if (enabled) {
            1f
        } else {
            0.5f
        }
    }

    companion object {
        /**
         * The argument keys here must match the ones onViewCreated reads.
         */
        fun newInstance(staffs: List<StaffInfo>, actions: List<Int>, isContainSelf: Boolean): UserStateChooseDialogFragment {
            val userStateChooseDialogFragment = UserStateChooseDialogFragment()
            userStateChooseDialogFragment.arguments = bundleOf(
                "EXTRA_STAFFS" to staffs,
                "EXTRA_ACTIONS" to actions,
                "EXTRA_IS_CONTAINSELF" to isContainSelf,
            )
            return userStateChooseDialogFragment
        }
    }
}
