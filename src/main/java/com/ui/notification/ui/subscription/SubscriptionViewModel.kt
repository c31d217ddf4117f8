/*
 * Loads the notification tag catalogue and the user's current subscriptions, turns them into
 * selectable rows, and saves a change when a row is toggled. Loading runs as one chain: fetch
 * tags, drop categories that are unsupported or lack a privilege, store the remaining tags, then
 * fetch subscriptions and mark the matching rows selected. The private selectedTags list links
 * both paths: loading seeds it and each successful modify replaces it, so every modify request
 * sends the whole selected set.
 */
package com.ui.notification.ui.subscription

import android.content.Context
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.ui.notification.StringResources
import com.ui.notification.component.NotificationComponent
import com.ui.notification.component.NotificationComponentProvider
import com.ui.notification.factory.NotificationPrefs
import com.ui.notification.ui.subscription.model.SubscriptionDetail
import com.privovio.basebusiness.helpers.BaseContext
import com.privovio.basebusiness.result.handleResult
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.notification.NotificationSubscriptionsParam
import com.privovio.data.models.notification.SubscriptionDetailWithTag
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class SubscriptionViewModel(
    state: NotificationSubscriptionViewState,
    private val context: Context,
    private val privilegeUtils: BaseContext,
    private val notificationRepository: NotificationPrefs
) : BaseViewModel<NotificationSubscriptionViewState>(state) {

    /**
     * Keys of every subscribed tag, including tags that got no row because their category was
     * filtered out; such keys are still sent in each modify request.
     */
    private var selectedTags: List<String> = emptyList()

    init {
        logStateChanges()
        // Loading starts as soon as the view model is created.
        loadSubscriptions()
    }

    fun modifySubscription(subscriptionList: List<SubscriptionDetail>, detail: SubscriptionDetail) {
        // A toggle that arrives while a modify is still loading is dropped, not queued.
        withState { state ->
            if (state.modifySubscriptionsRequest is Loading) return@withState

            // The request carries the full new selection, not only the changed tag.
            val params = NotificationSubscriptionsParam(
                subscription = updateSelectedTags(detail)
            )
            notificationRepository.modifySubscriptions(params).handleResult().execute {
                // The selection is only committed inside the execute reducer once the modify has
                // succeeded, so the modify result reaches the state at the same step as the new tag
                // set, and a change that was not saved is neither kept in the rows nor sent again.
                if (it !is Success) return@execute copy(modifySubscriptionsRequest = it)
                selectedTags = updateSelectedTags(detail)
                // The rows come from the caller's list with the toggled row swapped in, not from
                // the current state.
                copy(
                    subscriptionList = replaceSubscription(subscriptionList, detail),
                    modifySubscriptionsRequest = it
                )
            }
        }
    }

    fun loadSubscriptions() {
        withState { state ->
            var subscriptionTags: List<SubscriptionDetailWithTag> = emptyList()
            // Only the tag request is checked; it becomes Loading through the execute call at the
            // end of this method, so a repeat call during the whole chain is ignored.
            if (state.tidyRequest is Loading) return@withState

            // subscriptionTags is written inside this map and read by the map after flatMap, which
            // runs only after the tag fetch; if the fetch returns no data it stays empty and no
            // rows are built.
            val tidyRequest = notificationRepository.getSubscriptionTags()
                .map { result ->
                    result.data?.let { data ->
                        // Remove unsupported subscription event.
                        subscriptionTags = data.filterNot { item ->
                            item.category == context.getString(StringResources.notification_account_activities) ||
                                    item.category == context.getString(StringResources.notification_approvals) ||
                                    item.category == context.getString(StringResources.notification_account_activity)
                        }

                        // Remove account activities if the workflow privilege is missing.
                        if (hasWorkflowPrivilege().not()) {
                            subscriptionTags = subscriptionTags.filterNot { item ->
                                item.category == context.getString(StringResources.notification_account_activities)
                            }
                        }

                        // Remove access management subscription event if not have access privilege.
                        if (hasAccessPrivilege().not()) {
                            subscriptionTags = subscriptionTags.filterNot { item ->
                                item.category == context.getString(StringResources.notification_access_management)
                            }
                        }

                        // The filtered catalogue reaches the state before the subscriptions call
                        // starts.
                        this.setState {
                            copy(subscriptionTagList = subscriptionTags.toMutableList())
                        }
                    }
                }
                .flatMap {
                    notificationRepository.getSubscriptions()
                }

            val result = tidyRequest.handleResult()
                .map { tidyResult ->
                    val list: MutableList<SubscriptionDetail> = mutableListOf()
                    // A missing subscriptions list counts as no subscriptions, so every row starts
                    // unselected.
                    if (tidyResult.data == null) {
                        tidyResult.data = emptyList()
                    }
                    selectedTags = tidyResult.data.map { it.tag }

                    // Builds one row per filtered tag, using the tag as both key and title; for
                    // example, tags [x, y] and subscriptions [y] give x unselected and y selected.
                    subscriptionTags.forEach {
                        list.add(
                            SubscriptionDetail(
                                key = it.tag,
                                category = it.category,
                                title = it.tag,
                                summary = it.description,
                                isSelected = selectedTags.contains(it.tag)
                            )
                        )
                    }
                    setState {
                        copy(
                            subscriptionList = list.toMutableList()
                        )
                    }
                    // The subscriptions, not the rows, become the value stored in tidyRequest.
                    return@map tidyResult.data
                }

            result.execute { copy(tidyRequest = it) }
        }
    }

    /**
     * Without the access privilege, access management tags are filtered out of the catalogue.
     */
    private fun hasAccessPrivilege(): Boolean {
        return privilegeUtils.hasPrivilegeCategory("access.base")
    }

    private fun hasWorkflowPrivilege(): Boolean {
        return privilegeUtils.hasPrivilegeCategory("workflow.base")
    }

    /**
     * Copies the rows in order, swapping in detail for every row with the same key; if no key
     * matches, the copy equals the input and detail is not added.
     */
    private fun replaceSubscription(
        subscriptionList: List<SubscriptionDetail>,
        detail: SubscriptionDetail
    ): MutableList<SubscriptionDetail> {
        val list = mutableListOf<SubscriptionDetail>()
        subscriptionList.forEach {
            if (it.key == detail.key) {
                list.add(detail)
            } else {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Removes detail's key and adds it back only if detail is selected, so a key never appears
     * twice; for example, [a, b] with b deselected gives [a], and with c selected gives [a, b, c].
     * It does not change selectedTags itself.
     */
    private fun updateSelectedTags(detail: SubscriptionDetail): MutableList<String> {
        val tags = selectedTags.filter { it != detail.key }.toMutableList()
        if (detail.isSelected) {
            tags.add(detail.key)
        }
        return tags
    }

    /**
     * Instances are built through Dagger, using the presenterMap of the NotificationComponent
     * looked up from the application.
     */
    companion object Factory :
        DaggerMvRxViewModelFactory<SubscriptionViewModel, NotificationSubscriptionViewState>(
            SubscriptionViewModel::class.java,
            { application ->
                (NotificationComponentProvider.getComponent(application) as NotificationComponent).presenterMap
            }
        )
}
