/*
 * Reads a StaffInfoFragment's staff id argument, giving an empty string when it is missing, and
 * returns the fragment typed as its UserInfoView.
 */
package com.privovio.user.ui.detail.info

class StaffInfoFragmentHelper {
    fun getStaffId(staffInfoFragment: StaffInfoFragment): String {
        return staffInfoFragment.arguments?.getString("EXTRA_STAFF_ID") ?: ""
    }

    fun asCallbacks(staffInfoFragment: StaffInfoFragment): UserInfoView {
        return staffInfoFragment
    }
}
