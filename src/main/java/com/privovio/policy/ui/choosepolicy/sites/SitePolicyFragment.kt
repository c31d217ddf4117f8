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
import com.privovio.library.mvrx.BaseMvRxFragment
import com.privovio.library.mvrx.epoxyController
import com.privovio.policy.R
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.ui.choose.PolicyChooseModel
import com.privovio.policy.ui.choosepolicy.ChoosePolicyViewModel
import javax.inject.Inject

/**
 * Lists policies from the activity-scoped ChoosePolicyViewModel, so checked state is shared with
 * the other fragments of the same activity.
 */
class SitePolicyFragment : BaseMvRxFragment() {

    @Inject
    @JvmField
    var userSession: ErrorToaster? = null

    @Inject
    lateinit var privilegeValidator: PermissionChecker

    private val viewModel: ChoosePolicyViewModel by activityViewModel(ChoosePolicyViewModel::class)

    override fun injectDependencies() {
        AccessPolicyComponentProvider.inject(this)
    }

    /**
     * A row's checkbox is enabled only when privilegeValidator allows assigning that policy for
     * its site and default flag; toggling it reports back to the shared view model.
     */
    override fun buildController() = epoxyController(viewModel) { state ->
        state.policies.forEach { item ->
            val checkAble = privilegeValidator.isAccessPolicyAssignAllowedForSite(state.userId, false, item.siteId, item.isDefault)
            add(PolicyChooseModel().apply {
                id(item.id)
                permissionGroup(item)
                checkAble(checkAble)
                checkedListener { _, isChecked ->
                    viewModel.updatePolicyChecked(item, isChecked)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller builds this placeholder when state.policies produces no rows.
        recyclerViewController.setBuildEmptyModelsCallback {
            add(StatusModelImpl().apply {
                id(2)
                title("No Policies")
                icon(R.drawable.ic_user_no_policy)
            })
        }
    }

    /**
     * Loading goes through the shared view model, so the result lands in policiesRequest for every
     * observer.
     */
    override fun loadData() {
        viewModel.refresh()
    }

    /**
     * The display follows policiesRequest. On Success, an empty list shows the placeholder instead
     * of content.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            when (state.policiesRequest) {
                is Loading -> recyclerViewController.showLoading()

                is Fail -> recyclerViewController.showError()

                is Success -> {
                    if (state.policies.isNotEmpty()) {
                        recyclerViewController.showContent(true)
                    } else {
                        recyclerViewController.showEmpty()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
