/*
 * Shows the assign form, collects a user name and a role selection, and passes them to
 * AssignActivity.submitAssign. newInstance packs the inputs into arguments, and onViewCreated
 * unpacks them, sets title, visibility and button text, and wires the click handlers. Role choice
 * is handed to ChooseRoleFragment with request code 1234. onFragmentResult then replaces the
 * selection with what the picker returns. selectedRoleIds is the state shared between those
 * handlers and the submit click.
 */
package com.privovio.application.ui.assign

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.BaseFragment
import com.privovio.application.AppLayouts
import com.privovio.application.StringResourceIds
import com.privovio.application.TemplateTranslator
import com.privovio.application.ViewIds
import com.privovio.basebusiness.App
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.data.models.idp.AppRole
import com.privovio.data.models.idp.AssignParam
import com.privovio.data.models.idp.TemplateAdvancedForm
import com.privovio.data.models.idp.TemplateText

class AssignFragment : BaseFragment() {
    companion object {
        /**
         * Each key here must match the one read back in onViewCreated; the advanced form travels
         * under EXTRA_ASSIGN_TYPE.
         */
        fun newInstance(
            assignParam: AssignParam,
            roles: ArrayList<AppRole>?,
            advancedForm: TemplateAdvancedForm?,
            roleIds: ArrayList<String>?,
            templateText: TemplateText?
        ): AssignFragment {
            return AssignFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("EXTRA_ASSIGN_PARAM", assignParam)
                bundle.putParcelableArrayList("EXTRA_ROLES", roles)
                bundle.putParcelable("EXTRA_ASSIGN_TYPE", advancedForm)
                bundle.putStringArrayList("EXTRA_ROLE_IDS", roleIds)
                bundle.putSerializable("EXTRA_TEMPLATE_TEXT", templateText)
                arguments = bundle
            }
        }
    }

    lateinit var appToast: ErrorToaster
    /**
     * Holds the ids of the chosen roles; they are sent on submit and handed to ChooseRoleFragment
     * as its preselection.
     */
    private var selectedRoleIds = ArrayList<String>()

    override fun getLayoutId(): Int {
        return AppLayouts.application_fragment_assign_user
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // 1234 is the request code passed to startForResult in the llAdvance handler. Names are
        // joined with commas and no spaces, so Admin and Viewer show as Admin,Viewer; a role
        // without an id is stored as an empty string, and the returned list fully replaces the
        // previous selection.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            val roles = data?.getParcelableArrayList<AppRole>("EXTRA_ROLES")
            roles?.let {
                val result = StringBuilder()
                selectedRoleIds.clear()

                for ((index, role) in roles.withIndex()) {
                    result.append(role.roleName)
                    if (index != roles.size - 1) {
                        result.append(",")
                    }
                    selectedRoleIds.add(role.roleId?: "")
                }

                requireView().findViewById<TextView>(ViewIds.tvAdvanceValue).text = result.toString()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val roles = arguments?.getParcelableArrayList<AppRole>("EXTRA_ROLES")
        val advancedForm = arguments?.getParcelable<TemplateAdvancedForm>("EXTRA_ASSIGN_TYPE")
        val assignParam = arguments?.getParcelable<AssignParam>("EXTRA_ASSIGN_PARAM")
        val roleIds = arguments?.getStringArrayList("EXTRA_ROLE_IDS")
        val templateText = arguments?.getSerializable("EXTRA_TEMPLATE_TEXT")  as TemplateText?

        roleIds?.let {
            // Preselected ids put the form in edit mode. The shown names follow the order of
            // roles, not of roleIds, and ids with no matching role stay in selectedRoleIds but are
            // not shown.
            selectedRoleIds = it
            roles?.let {
                val selectedRoles = ArrayList<AppRole>()
                for (role in roles) {
                    if (roleIds.contains(role.roleId)) {
                        selectedRoles.add(role)
                    }
                }
                val result = StringBuilder()
                for ((index, role) in selectedRoles.withIndex()) {
                    result.append(role.roleName)
                    if (index != selectedRoles.size - 1) {
                        result.append(",")
                    }
                }
                requireView().findViewById<TextView>(ViewIds.tvAdvanceValue).text = result.toString()
            }
        }

        // A missing or empty name marks an organization assignment: the organizations title is
        // shown and the name row is hidden.
        if (assignParam?.name.isNullOrEmpty()) {
            requireView().findViewById<TextView>(ViewIds.tvTitle).setText(StringResourceIds.application_assign_organizations_title)
        } else {
            requireView().findViewById<TextView>(ViewIds.tvTitle).setText(StringResourceIds.application_assign_users_title)
        }

        requireView().findViewById<LinearLayout>(ViewIds.llName).visibility = if (assignParam?.name.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Non-null roleIds labels the button Save instead of Assign; the same test sets isEdit on
        // submit.
        requireView().findViewById<TextView>(ViewIds.tvAssign).setText(if (roleIds == null) StringResourceIds.application_assign else StringResourceIds.application_save)
        requireView().findViewById<LinearLayout>(ViewIds.llAdvance).visibility = if (advancedForm == null) View.GONE else View.VISIBLE

        // The key label is replaced only when a translation comes back; a null result keeps
        // whatever text tvAdvanceKey already has.
        if (advancedForm != null && templateText != null) {
            val keyText = TemplateTranslator.translate(advancedForm.label, templateText)
            keyText?.let {
                requireView().findViewById<TextView>(ViewIds.tvAdvanceKey).text = it
            }
        }

        requireView().findViewById<TextView>(ViewIds.tvAssign).setOnClickListener {
            // The role check applies only when the advanced row is shown. The toast uses the
            // visible key label, so a label of Department gives "Department cannot be empty"; a
            // blank label falls back to the generic message.
            if (advancedForm != null && selectedRoleIds.isEmpty()) {
                val message = StringBuilder()
                val roleName = requireView().findViewById<TextView>(ViewIds.tvAdvanceKey).text.toString()
                if (roleName.trim().isNotEmpty()) {
                    appToast.showToast(message.append(roleName.trim()).append(" cannot be empty").toString())
                    return@setOnClickListener
                }
                appToast.showToast("Role cannot be empty")
                return@setOnClickListener
            }

            // A name is required only when assignParam supplied one, the same condition that shows
            // the name row.
            if (!assignParam?.name.isNullOrEmpty() && TextUtils.isEmpty(requireView().findViewById<EditText>(ViewIds.etName).text)) {
                appToast.showToast("UserName can not be empty")
                return@setOnClickListener
            }

            (hostActivity as AssignActivity).submitAssign(
                selectedRoleIds,
                requireView().findViewById<EditText>(ViewIds.etName).text.toString(),
                assignParam?.workerId,
                isEdit = roleIds != null
            )
        }

        requireView().findViewById<LinearLayout>(ViewIds.llAdvance).setOnClickListener {
            // With no roles there is nothing to choose, so the picker is not opened.
            if (roles == null || roles.isEmpty()) {
                appToast.showToast("Please configure app ${requireView().findViewById<TextView>(ViewIds.tvAdvanceKey).text} first")
                return@setOnClickListener
            }
            // The picker receives the current selection and the key label, and its result arrives
            // in onFragmentResult under the same request code.
            startForResult(ChooseRoleFragment.newInstance(
                roles, advancedForm, selectedRoleIds, requireView().findViewById<TextView>(ViewIds.tvAdvanceKey).text.toString()
            ), 1234)
        }

        requireView().findViewById<TextView>(ViewIds.tvCancel).setOnClickListener {
            hostActivity.finish()
        }

        // The supplied name serves as both hint and initial text, with the cursor after its last
        // character.
        requireView().findViewById<EditText>(ViewIds.etName).hint = assignParam?.name

        assignParam?.name?.let {
            requireView().findViewById<EditText>(ViewIds.etName).setText(it, TextView.BufferType.EDITABLE)
            requireView().findViewById<EditText>(ViewIds.etName).setSelection(it.length)
        }

        // appToast is assigned last; it is read only inside the click handlers, which run after
        // this method returns.
        appToast = App.getComponent(requireContext()).errorToaster()
    }
}
