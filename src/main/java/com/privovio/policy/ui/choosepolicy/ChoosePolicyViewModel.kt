/*
 * Loads the "door_access" permission groups, removes the ones passed in as defaults and the ones
 * the checker does not allow for this user, sorts them and keeps them as the selectable list in
 * state. Search then filters that stored list again and never calls the repository, so it finds
 * nothing until a load has filled `policies`. Check toggles change the shared group objects in
 * place and flip `update` so observers see a new state.
 */
package com.privovio.policy.ui.choosepolicy

import android.app.Application
import android.text.TextUtils
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.helpers.PinyinConverter
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.policy.base.withLoading
import com.privovio.data.models.permission.PermissionGroup
import com.privovio.policy.di.AccessPolicyComponent
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.permission.PermissionRepository
import app.cache.strategy.CacheStrategy

class ChoosePolicyViewModel(
    initialState: ChoosePolicyViewState,
    private val policyRepository: PermissionRepository,
    private val privilegeValidator: PermissionChecker,
) : BaseViewModel<ChoosePolicyViewState>(initialState) {

    init {
        loadPolicies()
    }

    private fun loadPolicies() = withState { state ->
        if (state.policiesRequest is Loading<*>) {
            return@withState
        }

        // `currentSite` chooses between the site-scoped query and the general one. Both use
        // cache-and-remote.
        val source = if (state.currentSite) {
            policyRepository.getSimplePermissionGroupsWithSiteId(
                "door_access",
                CacheStrategy.CacheAndRemote,
            )
        } else {
            policyRepository.getPermissionSimpleGroups(
                "door_access",
                CacheStrategy.CacheAndRemote,
            )
        }

        source
            .applySchedulers()
            .withLoading()
            .map { result ->
                val policies = result.data.orEmpty()

                // These are the groups passed in through the screen args. They are left out so
                // they cannot be offered a second time.
                val defIds = state.defaultPolicies.map { it.id }
                val policies2 = policies.filterNot {
                    defIds.contains(it.id)
                }.filter {
                    privilegeValidator.isAccessPolicyAssignAllowedForSite(state.userId, false, it.siteId, it.isDefault)
                }.sortedWith(Comparator { o1: PermissionGroup, o2: PermissionGroup ->
                    //已启用的排在前面，其余按名称拼音排序
                    val o1p = PinyinConverter.toPinyin(o1.name)
                    val o2p = PinyinConverter.toPinyin(o2.name)
                    // Activated groups come first. For example, activated "Zeta" sorts before
                    // inactive "Alpha". Within the same activation state, groups are ordered by
                    // the pinyin of their names.
                    if (o1.activated == true && o2.activated != true) -1
                    else if (o1.activated != true && o2.activated == true) 1
                    else o1p.compareTo(o2p)
                })

                // `policies` receives the filtered and sorted list.
                setState {
                    copy(
                        policies = policies2,
                    )
                }

                // The unfiltered result is returned, so a `Success` in `policiesRequest` holds
                // every fetched group, not just the selectable ones.
                policies
            }
            .execute {
                // `policiesRequest` moves through `Loading`, then `Success` or `Fail`. The guard
                // above reads this value.
                copy(policiesRequest = it)
            }
    }

    fun clearPolicies() {
        // Only the result list is emptied. `policiesSearchRequest` keeps its last value.
        setState {
            copy(
                policiesSearch = emptyList(),
            )
        }
    }

    fun refresh() {
        loadPolicies()
    }

    /**
     * 搜索策略
     */
    fun searchPolicies(query: String) = withState { state ->
        if (!TextUtils.isEmpty(query)) {
            // `Loading` is set only for a non-empty query. An empty query still runs, and because
            // every name contains "", it returns the whole filtered list.
            setState {
                copy(
                    policiesSearchRequest = Loading(),
                )
            }
        }

        // Matches any part of a name or site name, ignoring case, so "door" finds "Door A".
        val res = state.policies.filter {
            it.name.contains(query, ignoreCase = true) ||
                it.siteName?.contains(query, ignoreCase = true) == true
        }.filter {
            val defIds = state.defaultPolicies.map { def -> def.id }
            !defIds.contains(it.id)
        }.filter {
            privilegeValidator.isAccessPolicyAssignAllowedForSite(state.userId, false, it.siteId, it.isDefault)
        }.sortedWith(Comparator { o1: PermissionGroup, o2: PermissionGroup ->
            //已启用的排在前面，其余按名称拼音排序
            val o1p = PinyinConverter.toPinyin(o1.name)
            val o2p = PinyinConverter.toPinyin(o2.name)
            if (o1.activated == true && o2.activated != true) -1
            else if (o1.activated != true && o2.activated == true) 1
            else o1p.compareTo(o2p)
        })

        setState {
            copy(
                policiesSearch = res,
                policiesSearchRequest = Success(res),
            )
        }
    }

    fun updatePolicyChecked(policy: PermissionGroup, checked: Boolean) = withState { state ->
        val policyInList = state.policies.firstOrNull {
            it.id == policy.id
        }
        // Items in `policiesSearch` come from `policies`, so they can be the same objects. This
        // change is made in place and by itself produces no new state.
        policyInList?.isChecked = checked

        val policyInSearch = state.policiesSearch.firstOrNull {
            it.id == policy.id
        }
        policyInSearch?.isChecked = checked

        // Flipping `update` makes the new state unequal to the old one, so views redraw with the
        // changed `isChecked` values.
        setState {
            copy(
                update = !update,
            )
        }
    }

    //<editor-fold defaultstate="collapsed" desc="factory">

    companion object Factory : DaggerMvRxViewModelFactory<ChoosePolicyViewModel, ChoosePolicyViewState>(
        ChoosePolicyViewModel::class.java,
        { application: Application ->
            val component = AccessPolicyComponentProvider.getComponent(application)
            /**
             * The view models are created by the factories of the `AccessPolicyComponent` that
             * belongs to this application.
             */
            component.getViewModelFactories()
        }
    )

    //</editor-fold>
}
