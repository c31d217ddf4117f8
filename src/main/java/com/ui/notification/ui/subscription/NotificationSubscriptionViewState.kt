/*
 * Holds the notification subscription screen's state: the filtered tag catalogue, the rows the
 * screen shows, and the async status of the tag load and the modify call. Lists start empty and
 * every request starts uninitialized.
 */
package com.ui.notification.ui.subscription

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ui.notification.ui.subscription.model.SubscriptionDetail
import com.privovio.data.models.notification.SubscriptionDetailWithTag
import com.privovio.data.models.notification.SubscriptionTag

data class NotificationSubscriptionViewState(
    val subscriptionTagList: List<SubscriptionDetailWithTag> = emptyList(),
    val subscriptionTagRequest: Async<List<SubscriptionDetailWithTag>> = Uninitialized,
    val subscriptionList: List<SubscriptionDetail> = emptyList(),
    val tidyRequest: Async<List<SubscriptionTag>> = Uninitialized,
    val modifySubscriptionsRequest: Async<Any> = Uninitialized,
) : MvRxState
