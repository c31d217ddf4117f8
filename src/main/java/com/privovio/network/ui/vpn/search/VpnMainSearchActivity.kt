/*
 * Runs a search screen for VPN users. Typed text is debounced and sent to an activity-scoped
 * VpnMainViewModel. Its search request state drives the injected controller through loading,
 * error, empty or result views. Tapping a user opens a confirm dialog whose confirmation asks the
 * view model to delete that user. Update results post an EventBus event and a toast. onCreate
 * reads the injected controller after super.onCreate, so injection in initViews must have happened
 * by then, or the lateinit access throws.
 */
package com.privovio.network.ui.vpn.search

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.transition.Fade
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.result.showSoftInput
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogBuilder
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogListener
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.network.R
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.holder.EmptyHolder
import com.privovio.network.ui.vpn.main.VpnMainViewModel
import com.privovio.network.ui.vpn.main.VpnMainViewState
import com.privovio.network.ui.vpn.main.VpnUsersController
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.network_activity_vpn_user_search.*

class VpnMainSearchActivity : BaseMvrxActivity() {

    // activity-scoped view model; every state change posts an invalidate to this view
    private val viewModel: VpnMainViewModel by lifecycleAwareLazy(this) {
        // Keyed by the view model class name, so lookups from this activity share one instance.
        MvRxViewModelProvider.get(
            VpnMainViewModel::class.java,
            VpnMainViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            VpnMainViewModel::class.java.name
        ).apply { subscribe(this@VpnMainSearchActivity, subscriber = { postInvalidate() }) }
    }


    // Owns the list adapter and switches the list between loading, error, empty and content
    // states.
    @Inject
    lateinit var controller: VpnUsersController

    @Inject
    lateinit var appToast: ErrorToaster


    override fun getLayoutId(): Int = R.layout.network_activity_vpn_user_search


    // Only called on Lollipop and later, where window transitions exist.
    private fun setupWindowTransitions() {
        val fade = Fade()
        fade.duration = 30
        // The status bar background is excluded so it does not fade with the content.
        fade.excludeTarget(android.R.id.statusBarBackground, true)
        // With overlap off, the enter fade waits for the previous screen's exit transition to
        // finish.
        window.allowEnterTransitionOverlap = false
        window.allowReturnTransitionOverlap = false
        window.enterTransition = fade
    }


    fun allowSwipeBack() = true


    private fun setupSearchInput() {

        // Emits on every text change, including the initial value at subscription.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(
            searchLayout
                .findViewById<TextView>(R.id.etSearch)
        )
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { text ->
                val textString: String = text.toString().trim { it <= ' ' }
                // The trim drops spaces and control characters. Blank input therefore never
                // triggers a search and leaves the last results shown. With debounce, typing "ab"
                // quickly sends one search for "ab" after 300 ms of quiet.
                if (!TextUtils.isEmpty(textString)) {
                    timber.log.Timber.d(textString)
                    viewModel.searchWorkers(textString)
                }
            }
    }

    override fun initViews() {
        NetworkComponentProvider.inject(this)
    }


    override fun onNavigateBack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition()
        } else {
            super.onNavigateBack()
        }
    }

    // Any other searchRequest value, such as Uninitialized, matches no branch, so the list stays
    // as it was.
    override fun invalidate() {
        withState(viewModel) { state ->
            val request = state.searchRequest
            when {
                request is Loading -> { //loading
                    controller.showLoading()
                }
                request is Fail -> {
                    // Refresh is disabled in onCreate, so these finishRefresh calls only end an
                    // indicator if one is showing.
                    refreshLayout.finishRefresh()
                    controller.showError()
                }
                request is Success -> {
                    refreshLayout.finishRefresh()
                    val user = state.usersSearch
                    // An empty successful result shows the empty state instead of replacing the
                    // previous users.
                    if (user.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        controller.users = user
                        controller.showContent(true)
                    }

                }
            }
            // Only shows the loading dialog here. The subscription on usersRequest in onCreate
            // dismisses it.
            if (state.updateUsersRequest is Loading) {
                showLoading()
            }
        }
    }


    private fun showDeleteDialog(userID: String) {
        val message = getString(R.string.network_unassign_users)
        val dialog = ConfirmDialogBuilder().apply {
            withTitle(message)
            withText(getString(R.string.uum_delete))
            withTextColor(Color.parseColor("#ff3420"))
            withCallBack(object : ConfirmDialogListener {
                override fun onConfirm() {
                    // Wraps the single id in a list because deleteUsers takes many ids.
                    viewModel.deleteUsers(listOf(userID))
                }
            })
        }.build()
        dialog.show(supportFragmentManager, "showDeleteDialog")
    }

    // Tapping outside the focused EditText clears focus and hides the keyboard. The event is still
    // passed on, so the tapped view gets it too.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var v: View? = currentFocus
        if (v is EditText) {
            val outRect = Rect()
            v.getGlobalVisibleRect(outRect)

            // Raw coordinates are screen-based, which matches the global rect from
            // getGlobalVisibleRect.
            if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                v.clearFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0) // hide keyboard

            }
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the keyboard starts hidden. The delayed post at the end
        // opens it deliberately.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupWindowTransitions()
        }
        setupSearchInput()
        searchLayout
            .findViewById<TextView>(R.id.tvSearchCancel)
            .setOnClickListener {
                onNavigateBack()
            }


        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = controller.adapter
        // Both pull gestures are off because results come only from typed searches.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)

        // Clicking a user row asks for confirmation before deleting.
        controller.callback = (object : VpnUsersController.UserClickListener {
            override fun onUserClick(id: String) {
                showDeleteDialog(id)
            }

        })


        // uniqueOnly delivers each result once, so a re-subscription does not repeat the toast or
        // the event. Failures go to the error toaster.
        viewModel.asyncSubscribe(VpnMainViewState::updateUsersRequest, deliveryMode = uniqueOnly(), onFail = {
            appToast.handleError(it)
        }) {
            // Other EventBus subscribers are notified that users changed.
            org.greenrobot.eventbus.EventBus.getDefault().post(EmptyHolder())
            appToast.showToast(getString(R.string.uum_done))
        }



        // Dismisses the loading dialog whether the users request fails or succeeds.
        viewModel.asyncSubscribe(VpnMainViewState::usersRequest, deliveryMode = uniqueOnly(), onFail = {
            dismissLoadingDialog()
        }) {
            dismissLoadingDialog()
        }




        // open keyboard
        Handler().postDelayed(object : Runnable {
            override fun run() {
                // Runs 300 ms after onCreate to open the keyboard on the search field, overriding
                // the initial hidden mode.
                val etSearch = searchLayout
                    .findViewById<View>(R.id.etSearch) as EditText
                etSearch.showSoftInput()
            }
        }, 300)
    }





}
