/*
 * Lets the user pick permission groups and hands the checked ones back to the calling screen. The
 * content area holds one of two fragments, SitePolicyFragment outside search and
 * GroupPolicyFragment during search, and searchShown decides which one is shown. Tapping the
 * search box starts changeSearchState, which animates the title bar and cancel button over 300 ms,
 * flips searchShown only when the animation ends, and then calls invalidate to swap fragments.
 * Typed text reaches the view model after a debounce, and each view model state change calls
 * postInvalidate.
 */
package com.privovio.policy.ui.choosepolicy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.result.setTextBold
import com.privovio.basebusiness.result.showSoftInput
import com.privovio.data.models.permission.PermissionGroup
import com.privovio.policy.base.PolicyMvRxActivity
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.PolicyViewIds
import com.privovio.policy.StringResources
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.ui.choosepolicy.groups.GroupPolicyFragment
import com.privovio.policy.ui.choosepolicy.sites.SitePolicyFragment
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class ChoosePolicyActivity : PolicyMvRxActivity() {
    /**
     * Changes only in the transition end callback of changeSearchState, so it still holds the old
     * mode during the 300 ms animation.
     */
    private var searchShown: Boolean = false //是否显示搜索
    override fun getLayoutId() = PolicyLayoutIds.policy_activity_choose_policy
    override fun injectDependencies() {
        AccessPolicyComponentProvider.inject(this)
    }

    /**
     * A light status bar is requested only on API 23 and above.
     */
    override fun isLightStatusBar() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * Created on first use; keying by the class name lets MvRx return the same view model for this
     * activity.
     */
    private val viewModel: ChoosePolicyViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = ChoosePolicyViewModel::class
        MvRxViewModelProvider.get(
            viewModelClass.java,
            ChoosePolicyViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.java.name
        ).apply {
            // Re-render this screen whenever the state changes
            subscribe(this@ChoosePolicyActivity, subscriber = { postInvalidate() })
        }
    }

    /**
     * Delegates.notNull makes any read of these fields before onCreate assigns them throw
     * IllegalStateException.
     */
    private var selectUserFragment by Delegates.notNull<SitePolicyFragment>()
    private var searchSelectUserFragment by Delegates.notNull<GroupPolicyFragment>()

    private var etSearch by Delegates.notNull<EditText>()
    private var titleLayout by Delegates.notNull<ViewGroup>()
    private var tvSearchCancel by Delegates.notNull<TextView>()

    private var content by Delegates.notNull<LinearLayout>()

    private var tvTitle by Delegates.notNull<TextView>()
    private var tvLeft by Delegates.notNull<TextView>()
    private var tvRight by Delegates.notNull<TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(StringResources.uum_add_policy)
        this.selectUserFragment = SitePolicyFragment()
        this.searchSelectUserFragment = GroupPolicyFragment()
        // Each view is looked up inside the PolicyViewIds.layout container, not in the whole
        // window.
        etSearch = findViewById<View>(PolicyViewIds.layout).findViewById(PolicyViewIds.etSearch)
        titleLayout = findViewById<View>(PolicyViewIds.layout).findViewById(PolicyViewIds.titleLayout)
        tvSearchCancel = findViewById<View>(PolicyViewIds.layout).findViewById(PolicyViewIds.tvSearchCancel)
        content = findViewById<View>(PolicyViewIds.layout).findViewById(PolicyViewIds.content)
        tvTitle = findViewById<View>(PolicyViewIds.layout).findViewById(PolicyViewIds.tvTitle)
        tvLeft = findViewById<View>(PolicyViewIds.layout).findViewById(PolicyViewIds.tvLeft)
        tvRight = findViewById<View>(PolicyViewIds.layout).findViewById(PolicyViewIds.tvRight)
        tvTitle.run {
            text = getString(StringResources.uum_add_policy)
            setTextBold()
        }
        tvLeft.text = getString(StringResources.uum_cancel)
        tvRight.run {
            text = getString(StringResources.uum_add)
            setTextBold()
        }
        tvSearchCancel.run {
            text = getString(StringResources.uum_done)
            setTextBold()
        }

        // throttleFirst drops taps within 2 s of the last accepted one, so a double tap cannot
        // start a second toggle while the first animation runs. Once search is shown, a tap only
        // raises the keyboard.
        etSearch.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
            if (searchShown) {
                etSearch.showSoftInput()
            } else {
                changeSearchState(false)
            }
        }

        tvLeft.setOnClickListener {
            finish()
        }

        tvRight.setOnClickListener {
            // A result is set only when the policy list is non-empty. For example, 3 policies with
            // 2 checked return RESULT_OK with those 2 under EXTRA_LIST, and none checked returns
            // an empty list. An empty policy list sets no result, so the caller gets
            // RESULT_CANCELED. finish runs in every case.
            withState(viewModel) { state ->
                if (state.policies.isNotEmpty()) {
                    try {
                        val intent = Intent()
                        val cloneList = arrayListOf<PermissionGroup>()
                        for (item in state.policies.filter { it.isChecked }) {
                            cloneList.add(item)
                        }
                        intent.putParcelableArrayListExtra("EXTRA_LIST", if (cloneList.isEmpty()) arrayListOf() else cloneList)
                        setResult(Activity.RESULT_OK, intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                finish()
            }
        }

        // Clears the view model's policies, then toggles the mode, which turns search off when it
        // is on.
        tvSearchCancel.setOnClickListener {
            viewModel.clearPolicies()
            changeSearchState(false)
        }

        // debounce sends a query only after 500 ms without typing, so typing "abc" quickly gives
        // one search for "abc". The value rxbinding emits on subscribe and the one caused by
        // clearing the box in showSearchFragment both arrive while searchShown is false, so both
        // are ignored.
        etSearch.textChanges().debounce(500, TimeUnit.MILLISECONDS).subscribe {
            if (searchShown) {
                viewModel.searchPolicies(it.toString())
            }
        }

    }

    private fun changeSearchState(hide: Boolean) {
        timber.log.Timber.d("changeSearchState")
        // These casts assume titleLayout has margin params and tvSearchCancel sits in a
        // LinearLayout; otherwise they throw ClassCastException.
        val layoutParam = titleLayout.layoutParams as ViewGroup.MarginLayoutParams
        val layoutParamCancel = tvSearchCancel.layoutParams as LinearLayout.LayoutParams
        // Margins follow the current mode. Leaving search restores the title at top margin 0 and
        // pushes the cancel button 70 dp past the end. Entering search pulls the title 50 dp up
        // and brings the cancel button in.
        if (searchShown) {
            layoutParam.topMargin = 0
            layoutParamCancel.marginEnd = -AppUtils.dpToPixels(this, 70.0f)
        } else {
            layoutParam.topMargin = -AppUtils.dpToPixels(this, 50.0f)
            layoutParamCancel.marginEnd = 0
        }
        titleLayout.layoutParams = layoutParam
        tvSearchCancel.layoutParams = layoutParamCancel
        val transition = AutoTransition()
        transition.duration = 300
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionResume(transition: Transition?) {

            }

            override fun onTransitionPause(transition: Transition?) {

            }

            override fun onTransitionCancel(transition: Transition?) {

            }

            override fun onTransitionStart(transition: Transition?) {

            }

            override fun onTransitionEnd(transition: Transition?) {
                // With hide false this flips the mode (false to true, true to false); with hide
                // true it always ends false. Every call shown passes false.
                searchShown = !hide && !searchShown
                invalidate()
            }
        })
        // The margins set above are animated over 300 ms from this point; the fragment swap in invalidate()
        // waits for the end of the transition.
        TransitionManager.beginDelayedTransition(content, transition)
    }

    /**
     * Chooses the fragment from searchShown. It can run repeatedly, so both show methods return
     * early when their fragment is already visible.
     */
    override fun invalidate() {
        withState(viewModel) {
            if (searchShown) {
                showSelectUserFragment()
            } else {
                showSearchFragment()
            }
        }

    }

    private fun showSelectUserFragment() {
        // The early return stops repeated invalidations from reopening the keyboard and committing
        // another transaction.
        if (searchSelectUserFragment.isVisible) return
        etSearch.showSoftInput()
        supportFragmentManager.beginTransaction().run {
            // The other fragment is hidden only if it is visible. The first call adds the fragment
            // to contentLayout and later calls just show it, so each fragment keeps its instance
            // and state.
            List(1) { selectUserFragment }.filter { it.isVisible }.forEach { hide(it) }
            if (searchSelectUserFragment.isAdded) show(searchSelectUserFragment) else add(PolicyViewIds.contentLayout, searchSelectUserFragment)
            commit()
        }
    }

    private fun showSearchFragment() {
        // On the first invalidate neither fragment is added or visible, so this check passes and
        // selectUserFragment is added.
        if (selectUserFragment.isVisible) return
        //清空搜索框
        etSearch.setText("")
        // The text is cleared just before this, and the box is unfocused and the keyboard hidden,
        // so the search box is reset each time the non-search fragment returns.
        etSearch.clearFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etSearch.windowToken, 0)
        supportFragmentManager.beginTransaction().run {
            List(1) { searchSelectUserFragment }.filter { it.isVisible }.forEach { hide(it) }
            if (selectUserFragment.isAdded) show(selectUserFragment) else add(PolicyViewIds.contentLayout, selectUserFragment)
            commit()
        }
    }
}
