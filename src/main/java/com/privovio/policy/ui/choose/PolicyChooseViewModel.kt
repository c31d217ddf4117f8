/*
 * Holds the state of the policy-choosing screen and saves the permission groups the user picked.
 * addPolicy and updatePolicies append groups to curPoliciesByUser. savePolicies sends the ids of
 * that list, with the checked building id, to the repository and tracks the request in
 * saveRequest. The companion factory takes the assisted factory from the hosting
 * PolicyChooseFragment, so this view model is built only inside that fragment.
 */
package com.privovio.policy.ui.choose

import android.content.Context
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.policy.base.mapToAsync
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.permission.ImmutableUpdatePermissionGroupOfWorkerParam
import com.privovio.data.models.permission.PermissionGroup
import com.privovio.policy.permission.PermissionRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class PolicyChooseViewModel @AssistedInject constructor(
    @Assisted initialState: PolicyChooseViewState,
    private val policyRepository: PermissionRepository,
    private val context: Context,
    private val locationPreference: LocationPreferences,
) : BaseViewModel<PolicyChooseViewState>(initialState) {
    init {
    }

    fun addPolicy(policy: PermissionGroup) = setState {
        // List plus appends at the end, so curPoliciesByUser keeps the order in which groups were
        // added.
        copy(curPoliciesByUser = curPoliciesByUser + policy)
    }

    fun savePolicies() = withState { state ->
        // ignore while a save is already in progress
        if (state.saveRequest is Loading) return@withState

        // For example, chosen groups with ids "a" and "b" send permission_groups ["a", "b"] for
        // the currently checked building.
        val params = ImmutableUpdatePermissionGroupOfWorkerParam.builder()
            .site_id(locationPreference.checkedBuildingId)
            .addAllPermission_groups(state.curPoliciesByUser.map { it.id }).build()

        policyRepository.updatePermissionGroupOfWorker(state.userId, params)
            .mapToAsync()
            .applySchedulers()
            .executeObservableWithToast(context) { copy(saveRequest = it) }
    }

    /**
     * A null list leaves the state unchanged; otherwise the whole list is appended in one
     * setState.
     */
    fun updatePolicies(policies: List<PermissionGroup>?) = withState { state ->
        policies?.run {
            setState {
                copy(curPoliciesByUser = curPoliciesByUser + policies)
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(initialState: PolicyChooseViewState): PolicyChooseViewModel
    }

    companion object : MvRxViewModelFactory<PolicyChooseViewModel, PolicyChooseViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: PolicyChooseViewState
        ): PolicyChooseViewModel? {
            // Both casts throw ClassCastException unless the view model is requested from a
            // fragment context whose fragment is a PolicyChooseFragment.
            val compatViewModelContext = viewModelContext as FragmentViewModelContext
            val fragment = compatViewModelContext.fragment as PolicyChooseFragment
            return fragment.viewModelFactory.create(state)
        }
    }
}
