/*
 * Hosts the role-assignment flow and returns its outcome to the caller. onCreate either loads
 * AssignFragment with the assign parameter, roles, advanced form, preselected role ids and
 * template text held in the fields, or skips the form and calls presenter.assignOrUpdateGroup at
 * once. The fragment passes the user's input back through submitAssign to the presenter. The
 * presenter answers through the AssignUserView callbacks below.
 */
package com.privovio.application.ui.assign

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import app.mvp.MvpActivity
import com.privovio.application.AppLayouts
import com.privovio.application.ViewIds
import com.privovio.application.di.ApplicationComponentHolder
import com.privovio.data.models.idp.AppRole
import com.privovio.data.models.idp.AssignParam
import com.privovio.data.models.idp.TemplateAdvancedForm
import com.privovio.data.models.idp.TemplateText

class AssignActivity : MvpActivity<AssignUserPresenter>(), AssignUserView {
    override fun onCreateFragmentAnimator(): me.yokeyword.fragmentation.anim.FragmentAnimator = me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator()

    @JvmField
    var templateText: TemplateText? = null
    @JvmField
    var roles: ArrayList<AppRole>? = null
    @JvmField
    var assignParam: AssignParam? = null
    @JvmField
    var advancedForm: TemplateAdvancedForm? = null
    @JvmField
    var roleIds: ArrayList<String>? = null

    override fun initLayout() {
        ApplicationComponentHolder.inject(this)
    }

    fun submitAssign(roleIds: ArrayList<String>, userName: String, workerId: String?, isEdit: Boolean) {
        presenter.assignRoles(roleIds, userName, workerId, isEdit)
    }

    /**
     * The caller gets back the same assignParam it supplied, under EXTRA_ASSIGN_PARAM, with
     * RESULT_OK.
     */
    override fun onAssignSuccess() {
        val intent = Intent()
        intent.putExtra("EXTRA_ASSIGN_PARAM", assignParam)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showLoading() {
        showLoadingMessage(null)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    /**
     * This is the same test as in onCreate: when no form was shown there is nothing left on
     * screen, so an error closes the activity; otherwise it stays open.
     */
    override fun showError() {
        if (assignParam?.name.isNullOrEmpty() && (roles == null || roles!!.isEmpty())) {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return AppLayouts.application_activity_assign_user
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ""

        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // No name and no roles means there is no form to fill, so the request goes out straight
        // away with null and false and no fragment is loaded.
        if (assignParam?.name.isNullOrEmpty() && (roles == null || roles!!.isEmpty())) {
            presenter.assignOrUpdateGroup(null, false)
            return
        }
        // The fragment is loaded only when assignParam is non-null.
        assignParam?.let {
            val assignFragment = AssignFragment.newInstance(
                it,
                roles,
                advancedForm,
                roleIds,
                templateText,
            )
            loadRootFragment(ViewIds.container, assignFragment)
        }
    }
}
