/*
 * Lists every policy held by the shared view model as a checkable row and loads them through
 * refresh. The epoxy controller builds rows from state.policies, with checkability from the
 * permission checker, and sends each toggle back through updatePolicyChecked. invalidate maps
 * policiesRequest to the loading, error, empty or content status.
 */
package com.privovio.policy.ui.choosepolicy.sites

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.library.epoxy.status.StatusModelImpl
import com.privovio.policy.base.PolicyMvRxFragment
import com.privovio.library.mvrx.rx
import com.privovio.policy.R
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.ui.choose.PolicyChooseModel
import com.privovio.policy.ui.choosepolicy.ChoosePolicyViewModel
import javax.inject.Inject

class SitePolicyFragment : PolicyMvRxFragment() {

    @Inject
    @JvmField
    var userSession: ErrorToaster? = null

    @Inject
    lateinit var privilegeValidator: PermissionChecker

    /**
     * Activity-scoped, so the policy list and check marks are shared through one view model
     * instance on the host activity.
     */
    private val viewModel: ChoosePolicyViewModel by activityViewModel(ChoosePolicyViewModel::class)

    override fun injectDependencies() {
        AccessPolicyComponentProvider.inject(this)
    }

    /**
     * Each policy adds a row even when assignment is not allowed; setCheckAble then carries the
     * permission checker's answer for that site and default flag.
     */
    override fun epoxyController() = rx(viewModel) { state ->
        state.policies.forEach { item ->
            val checkAble = privilegeValidator.isAccessPolicyAssignAllowedForSite(state.userId, false, item.siteId, item.isDefault)
            add(PolicyChooseModel().apply {
                // Keying rows by policy id lets Epoxy diff them when the list changes.
                id(item.id)
                setPermissionGroup(item)
                setCheckAble(checkAble)
                setCheckedListener { _, isChecked ->
                    viewModel.updatePolicyChecked(item, isChecked)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusController.buildEmptyModelsCallback = {
            add(StatusModelImpl().apply {
                // A fixed id is enough because the empty callback adds just one model.
                id(2)
                setEmptyText("No Policies")
                emptyImageRes(R.drawable.ic_user_no_policy)
            })
        }
    }

    override fun loadData() {
        // Triggers the reload whose progress and result arrive as policiesRequest in state.
        viewModel.refresh()
    }

    /**
     * Success with an empty list shows the empty model set in onViewCreated instead of an empty
     * content area.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            when (state.policiesRequest) {
                is Loading -> statusController.showLoading()

                is Fail -> statusController.showError()

                is Success -> {
                    if (state.policies.isNotEmpty()) {
                        statusController.showContent(true)
                    } else {
                        statusController.showEmpty()
                    }
                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
