/*
 * Shows the user's notification subscriptions grouped by category and lets each one be switched on
 * or off. The activity gets a SubscriptionViewModel tied to itself and asks for a redraw on every
 * state emission. On each pass, subscribeToState maps the load request onto the controller's
 * loading, error, empty or content status, and maps the modify request onto a loading dialog, a
 * toast or a model rebuild. The inner SubscriptionController orders the categories and adds, for
 * each one, a header, one switch row per subscription and a divider. Toggling a row sends a
 * changed copy of that subscription back to the view model.
 */
package com.ui.notification.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.notification.StringResources
import com.ui.notification.binding.NotificationSubscriptionBinding
import com.ui.notification.component.NotificationComponentProvider
import com.ui.notification.ui.subscription.model.SubscriptionCategoryModel2
import com.ui.notification.ui.subscription.model.SubscriptionDetail
import com.ui.notification.ui.subscription.model.SubscriptionItemModel2
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.ui.model.DividerModel
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.MvRxBindingActivity
import com.privovio.library.mvrx._activityArgsProvider
import javax.inject.Inject

class NotificationSubscriptionActivity :
    MvRxBindingActivity<NotificationSubscriptionBinding>() {

    @Inject
    lateinit var appToast: ErrorToaster

    /**
     * The provider key is the view model's class name, so this activity always gets the same
     * instance; each state emission calls postInvalidate so the screen is rebound from the latest
     * state.
     */
    private val viewModel: SubscriptionViewModel by lifecycleAwareLazy(this) {
        MvRxViewModelProvider.get(
            SubscriptionViewModel::class.java,
            NotificationSubscriptionViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            SubscriptionViewModel::class.java.name
        ).apply {
            subscribe(this@NotificationSubscriptionActivity, subscriber = { postInvalidate() })
        }
    }

    private val subscriptionController = SubscriptionController()

    override fun injectDependencies() {
        NotificationComponentProvider.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): NotificationSubscriptionBinding {
        return NotificationSubscriptionBinding.inflate(inflater)
    }

    override fun subscribeToState(binding: NotificationSubscriptionBinding) {

        // Both whens read one state snapshot, so a single pass can update the list status and the
        // modify dialog together.
        withState(viewModel) { state ->
            when (state.tidyRequest) {
                is Loading -> subscriptionController.showLoading()
                is Fail -> subscriptionController.showError()
                is Success -> {
                    // An empty successful load shows the empty status and leaves the controller's
                    // previous lists untouched.
                    if (state.subscriptionList.isEmpty()) {
                        subscriptionController.showEmpty()
                    } else {
                        subscriptionController.subscriptionList = state.subscriptionList
                        // Category headers come from the tag list rather than from the
                        // subscriptions, so a subscription whose category has no tag is never
                        // shown.
                        subscriptionController.subscriptionCategoryList =
                            state.subscriptionTagList.map { it.category }
                        subscriptionController.showContent()
                    }
                }
                else -> {
                }
            }

            when (val modifyResult = state.modifySubscriptionsRequest) {
                is Loading -> {
                    showLoading()
                }
                is Fail -> {
                    dismissLoadingDialog()
                    // On failure the toast shows the exception's message after the dialog is
                    // dismissed.
                    appToast.showToast(modifyResult.error.message)
                }
                is Success -> {
                    dismissLoadingDialog()
                    subscriptionController.subscriptionList = state.subscriptionList
                    subscriptionController.subscriptionCategoryList =
                        state.subscriptionTagList.map { it.category }
                    // Only the models are rebuilt here, so the switches pick up the saved
                    // selection without changing the controller's status.
                    subscriptionController.requestModelBuild()
                }
                else -> {
                }
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Item animations are turned off, so rows rebuilt after a toggle are replaced without an
        // animation.
        binding.recyclerView.run {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@NotificationSubscriptionActivity)
            adapter = subscriptionController.adapter
        }

        binding.recyclerView.setController(subscriptionController)

        // Retry runs the same load again, which moves tidyRequest back through Loading.
        subscriptionController.setOnRetryClickListener {
            viewModel.loadSubscriptions()
        }
    }

    inner class SubscriptionController() : MultiStatusController() {

        var subscriptionList: List<SubscriptionDetail> = listOf()
        var subscriptionCategoryList: List<String> = listOf()
        /**
         * Rebuilt from subscriptionCategoryList on every buildContentModels call.
         */
        var sortCategoryList: List<String> = listOf()

        override fun buildContentModels() {
            val networkCategory = getString(StringResources.notification_network_management)
            val userCategory = getString(StringResources.notification_user_management)
            val accessCategory = getString(StringResources.notification_access_management)
            val securityCategory = getString(StringResources.notification_security)
            // Categories are shown in a fixed order: network, user, access, security
            with(sortCategoryList) {
                // The four filters fix the order. For example, categories [security, network,
                // other] become [network, security], and a value equal to none of the four strings
                // is dropped.
                sortCategoryList = subscriptionCategoryList.filter { it == networkCategory }
                sortCategoryList += subscriptionCategoryList.filter { it == userCategory }
                sortCategoryList += subscriptionCategoryList.filter { it == accessCategory }
                sortCategoryList += subscriptionCategoryList.filter { it == securityCategory }
            }

            sortCategoryList.forEach { category ->
                SubscriptionCategoryModel2(
                ).apply {
                    // The value comes from the category string's hash, so the same category gives
                    // the same value on every build.
                    setNumbers(category.hashCode())
                    setTitle(category)
                }.also {
                    add(it)
                }

                // Rows keep the order they have in subscriptionList within their category.
                subscriptionList.filter { it.category == category }.forEach {
                    SubscriptionItemModel2(
                    ).apply {
                        setNumbers(it.hashCode())
                        setTitle(it.title)
                        setSummary(it.summary)
                        setChecked20(it.isSelected)
                        // The listener copies the row's subscription with only isSelected replaced
                        // by the new switch state; subscriptionList is read when the switch is
                        // toggled, not when the row is built.
                        setOnCheckedChangeListener2 { _, isChecked ->
                            val subscriptionDetail = SubscriptionDetail(
                                key = it.key,
                                category = it.category,
                                title = it.title,
                                summary = it.summary,
                                isSelected = isChecked
                            )
                            viewModel.modifySubscription(
                                subscriptionList = this@SubscriptionController.subscriptionList,
                                detail = subscriptionDetail
                            )
                        }
                    }.also {
                        add(it)
                    }
                }

                DividerModel(
                    true,
                    true
                ).apply {
                    // Joining the category with a fixed suffix gives each category's divider its
                    // own id.
                    id("${category}approval_tab_divider")
                }.also {
                    add(it)
                }
            }
        }
    }
}
