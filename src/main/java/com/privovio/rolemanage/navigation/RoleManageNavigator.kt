/*
 * Implements RoleApi for role management by returning a new fragment on each call: the role group
 * list, or a dialog for adding a site admin.
 */
package com.privovio.rolemanage.navigation

import android.content.Context
import androidx.fragment.app.DialogFragment
import app.role.RoleApi
import app.resources.BaseFragment
import com.privovio.rolemanage.ui.role.dialog.RoleMemberDialogFragment
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupListFragment

class RoleManageNavigator(val context: Context) : RoleApi {
    override fun getRoleListFragment(): BaseFragment {
        return RoleGroupListFragment.newInstance()
    }

    /**
     * All three arguments are passed unchanged to RoleMemberDialogFragment.newInstance; userId and
     * listener may be null.
     */
    fun getAddSiteAdminFragment(userId: String?, isContractor: Boolean, listener: RoleApi.RoleMemberListener?): DialogFragment {
        return RoleMemberDialogFragment.newInstance(userId, isContractor, listener)
    }
}
