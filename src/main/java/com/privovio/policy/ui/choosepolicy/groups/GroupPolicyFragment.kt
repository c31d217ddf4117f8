/*
 * Lists the policies from the shared view model's search results as checkable rows. It also
 * switches a status view between loading, empty and content. Each toggle goes back to the view
 * model through updatePolicyChecked, and invalidate picks the status from policiesSearchRequest.
 */
package com.privovio.policy.ui.choosepolicy.groups

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.library.epoxy.status.StatusModelImpl
import com.privovio.policy.base.PolicyMvRxFragment
import com.privovio.library.mvrx.rx
import com.privovio.policy.R
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.ui.choose.PolicyChooseModel
import com.privovio.policy.ui.choosepolicy.ChoosePolicyViewModel
import javax.inject.Inject

class GroupPolicyFragment : PolicyMvRxFragment() {

    @Inject
    lateinit var privilegeValidator: PermissionChecker

    /**
     * Scoped to the host activity, so the search state and check marks live in one view model
     * instance, not one per fragment.
     */
    private val viewModel: ChoosePolicyViewModel by activityViewModel(ChoosePolicyViewModel::class)

    override fun injectDependencies() {
        AccessPolicyComponentProvider.inject(this)
    }

    /**
     * Rebuilt from state on each change, and checkability is asked of the permission checker per
     * row, using the state's user id with the policy's site and default flag.
     */
    override fun epoxyController() = rx(viewModel) { state ->
        state.policiesSearch.forEach { item ->
            val checkAble = privilegeValidator.isAccessPolicyAssignAllowedForSite(state.userId, false, item.siteId, item.isDefault)
            add(PolicyChooseModel().apply {
                // The policy id keys the row, so Epoxy can match rows across rebuilds.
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
                // One fixed id is enough because this callback adds a single model.
                id(2)
                setEmptyText("No Policies")
                emptyImageRes(R.drawable.ic_user_no_policy)
            })
        }
    }

    /**
     * Nothing is fetched here; rows come only from policiesSearch in the shared view model.
     */
    override fun loadData() {}

    /**
     * Only Loading and Success change the status; any other request state leaves it as it was.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            when (state.policiesSearchRequest) {
                is Loading -> statusController.showLoading()

                is Success -> {
                    if (state.policiesSearch.isNotEmpty()) {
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
