/*
 * Shows a list of app roles to tick and hands the ticked roles back to the fragment that opened
 * it. newInstance packs the roles, form type, preselected ids and title into arguments;
 * onViewCreated reads them, builds a ChooseRoleController, gives it the roles and binds its
 * adapter to the list. Tapping the back icon sets a RESULT_OK fragment result holding the checked
 * roles and pops this fragment.
 */
package com.privovio.application.ui.assign

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.BaseFragment
import com.privovio.application.AppLayouts
import com.privovio.application.ViewIds
import com.privovio.data.models.idp.AppRole
import com.privovio.data.models.idp.TemplateAdvancedForm

class ChooseRoleFragment : BaseFragment() {
    private lateinit var chooseRoleController: ChooseRoleController

    override fun getLayoutId() = AppLayouts.application_fragment_choose_role

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // chooseRoleController is built only here, so the fragment relies on arguments from
        // newInstance; without them the adapter lookup below hits an uninitialized lateinit.
        if (args != null) {
            val tvTitle = requireView().findViewById<TextView>(ViewIds.tvTitle)
            tvTitle.text = args.getString(EXTRA_TITLE)
            val roleIds = args.getStringArrayList(EXTRA_ROLE_IDS)
            val assignType = args.getParcelable<TemplateAdvancedForm?>(EXTRA_ASSIGN_TYPE)
            // The first argument is true unless the form type is exactly "checkbox_group"; a null
            // form type also gives true.
            chooseRoleController = ChooseRoleController(!"checkbox_group".equals(assignType?.type), roleIds)
            val parcelableArrayList = args.getParcelableArrayList<AppRole>(EXTRA_ROLES)
            chooseRoleController.setRoles(parcelableArrayList)
        }
        val rv = requireView().findViewById<RecyclerView>(ViewIds.rvList)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = chooseRoleController.adapter
        val ivBack = requireView().findViewById<ImageView>(ViewIds.ivBack)
        ivBack.setOnClickListener { view ->
            goBack()
        }
    }

    /** Hands the checked roles back to the form that started this one, and returns to it. */
    private fun goBack() {
        setFragmentResult(Activity.RESULT_OK, Bundle().apply {
            // The result is stored under EXTRA_ROLES, the same key used for the incoming roles.
            putParcelableArrayList(EXTRA_ROLES, chooseRoleController.getCheckedRoles())
        })
        pop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * These keys tie newInstance to onViewCreated and goBack, so renaming one changes every place
     * it is used.
     */
    companion object {
        private const val EXTRA_ROLES = "EXTRA_ROLES"

        private const val EXTRA_TITLE = "EXTRA_TITLE"

        private const val EXTRA_ASSIGN_TYPE = "EXTRA_ASSIGN_TYPE"

        private const val EXTRA_ROLE_IDS = "EXTRA_ROLE_IDS"

        /**
         * Roles may be null; roleIds and title are required.
         */
        fun newInstance(
            roles: ArrayList<AppRole>?,
            formType: TemplateAdvancedForm?,
            roleIds: ArrayList<String>,
            title: String
        ): ChooseRoleFragment {
            val fragment = ChooseRoleFragment()
            val args = Bundle()
            args.putParcelableArrayList(EXTRA_ROLES, roles)
            args.putParcelable(EXTRA_ASSIGN_TYPE, formType)
            args.putStringArrayList(EXTRA_ROLE_IDS, roleIds)
            args.putString(EXTRA_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }
}
