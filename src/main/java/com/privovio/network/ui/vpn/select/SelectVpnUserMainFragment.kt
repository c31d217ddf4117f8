/*
 * A user-picker dialog with two child fragments, a full selection list and a search list, swapped
 * inside one container. isSearching picks which child is shown. An animation that slides the title
 * bar away and the cancel button in flips that flag when it ends, then calls updateContent. Typed
 * text is debounced and passed to the activity-scoped VpnMainViewModel as a search. On leaving
 * search, the check states from the search list are filtered against the current search results
 * and copied back into the selection list.
 */
package com.privovio.network.ui.vpn.select

import android.content.Context
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.result.showSoftInput
import com.privovio.data.models.network.NetworkVpnArguments
import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.VpnUser
import com.privovio.library.mvrx.BaseMvRxFragment
import com.privovio.network.R
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.ui.vpn.main.VpnMainViewModel
import kotlinx.android.synthetic.main.network_fragment_select_user_main.*
import kotlin.properties.Delegates
import java.util.concurrent.TimeUnit

class SelectVpnUserMainFragment : BaseMvRxFragment() {

    /**
     * Scoped to the host activity, so any fragment of that activity gets this same instance and
     * state.
     */
    private val viewModel: VpnMainViewModel by activityViewModel()
    /**
     * These Delegates.notNull fields are only assigned in onViewCreated. Reading any of them
     * earlier throws IllegalStateException.
     */
    private var selectUserFragment by Delegates.notNull<SelectVpnUserFragment>()
    private var searchSelectUserFragment by Delegates.notNull<SearchVpnUserFragment>()
    private var etSearch by Delegates.notNull<EditText>()
    private var titleLayout by Delegates.notNull<ViewGroup>()
    private var tvSearchCancel by Delegates.notNull<TextView>()
    private var tvTitle by Delegates.notNull<TextView>()
    private var tvLeft by Delegates.notNull<TextView>()
    private var tvRight by Delegates.notNull<TextView>()
    private var content by Delegates.notNull<LinearLayout>()

    // 是否处于搜索状态
    private var isSearching = false

    companion object {
        /**
         * The bean and user list are wrapped in NetworkVpnArguments under MvRx.KEY_ARG, the key
         * MvRx reads fragment arguments from.
         */
        fun newInstance(bean: VpnBean?, users: List<VpnUser>): SelectVpnUserMainFragment {
            val args = NetworkVpnArguments(bean, users)
            return SelectVpnUserMainFragment().apply {
                arguments = bundleOf(MvRx.KEY_ARG to args)
            }
        }
    }

    override fun inject() {
        NetworkComponentProvider.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.network_fragment_select_user_main

    /**
     * MvRx calls this on state changes, and it just re-applies which child fragment should be
     * visible.
     */
    override fun invalidate() {
        updateContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragments are restored by the FragmentManager. Looking them
        // up first avoids adding a second copy.
        selectUserFragment = childFragmentManager.fragments.filterIsInstance<SelectVpnUserFragment>().firstOrNull()
            ?: SelectVpnUserFragment()
        searchSelectUserFragment = childFragmentManager.fragments.filterIsInstance<SearchVpnUserFragment>().firstOrNull()
            ?: SearchVpnUserFragment()
        etSearch = layout.findViewById(R.id.etSearch)
        titleLayout = layout.findViewById(R.id.titleLayout)
        tvSearchCancel = layout.findViewById(R.id.tvSearchCancel)
        content = layout.findViewById(R.id.content)
        tvTitle = layout.findViewById(R.id.tvTitle)
        tvLeft = layout.findViewById(R.id.tvLeft)
        tvRight = layout.findViewById(R.id.tvRight)
        tvTitle.text = getString(R.string.dialog_select_user)
        tvLeft.text = getString(R.string.dialog_select_all)
        tvRight.text = getString(R.string.uum_done)
        tvSearchCancel.text = getString(R.string.uum_done)
        // Touches emit for every motion event, so the 2000 ms throttle collapses one gesture into
        // one action. That action either starts the search animation or, if already searching,
        // reopens the keyboard.
        RxView.touches(etSearch).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
            if (isSearching) {
                etSearch.showSoftInput()
            } else {
                animateTitleLayout()
            }
        }

        tvLeft.setOnClickListener {
            // The current mode is read from the label itself. If it reads "select all", everything
            // is checked and the label switches to "deselect all", and vice versa.
            val checked = tvLeft.text == getString(R.string.dialog_select_all)
            if (checked) {
                tvLeft.text = getString(R.string.dialog_deselect_all)
            } else {
                tvLeft.text = getString(R.string.dialog_select_all)
            }
            selectUserFragment.setAllChecked(checked)
        }

        tvRight.setOnClickListener {
            dismiss()
        }

        tvSearchCancel.setOnClickListener {
            // Both id lists are filtered against the current usersSearch. For example,
            // checks.first {1, 2, 9} with search results {1, 2, 3} gives cachedFirst [1, 2].
            withState(viewModel) {
                //回显选中状态
                val checks = searchSelectUserFragment.getCheckStatus()
                //只保留在当前列表中选中的id
                val cachedFirst = it.usersSearch.filter { vpnUser ->
                    vpnUser.userId in checks.first
                }.map { item ->
                    item.userId
                }

                val cachedSecond = it.usersSearch.filter { vpnUser ->
                    vpnUser.userId in checks.second
                }.map { item ->
                    item.userId
                }
                selectUserFragment.updateCheckStatus(cachedFirst to cachedSecond)
                // Leaving search runs the same animation, which flips isSearching back and shows
                // the selection list when it ends.
                animateTitleLayout()
            }
        }

        // textChanges also emits the current text on subscription, so one search runs at start.
        // After that, a query is sent only once typing pauses for 500 ms.
        RxTextView.textChanges(etSearch).debounce(500, TimeUnit.MILLISECONDS).subscribe {
            viewModel.searchWorkers(it.toString())
        }

        // While searching, the back release is consumed (true) so the dialog stays open and search
        // closes instead. Returning false lets the dialog handle back normally and dismiss.
        dialog?.setOnKeyListener { d, key, event ->
            if (key == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                //响应返回键，如果正在搜索状态则需要关闭搜索，否则关闭弹窗
                if (isSearching) {
                    animateTitleLayout()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    
        /**
     * 搜索窗口切换动画
     */
    private fun animateTitleLayout() {
        // Entering search pulls the title up by 50 dp with a negative top margin and brings the
        // cancel button in from a -70 dp end margin. Leaving search reverses both.
        val titleLp = titleLayout.layoutParams as ViewGroup.MarginLayoutParams
        val cancelLp = tvSearchCancel.layoutParams as LinearLayout.LayoutParams
        if (isSearching) {
            titleLp.topMargin = 0
            cancelLp.marginEnd = -AppUtils.dpToPixels(context, 70f)
        } else {
            titleLp.topMargin = -AppUtils.dpToPixels(context, 50f)
            cancelLp.marginEnd = 0
        }
        // Reassigning layoutParams requests a new layout, and the transition below animates that
        // change.
        titleLayout.layoutParams = titleLp
        tvSearchCancel.layoutParams = cancelLp
        val transition = AutoTransition()
        transition.duration = 300
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
            }

            override fun onTransitionEnd(transition: Transition) {
                // The flag only flips once the 300 ms animation finishes, so the child fragment
                // swap happens after the bars have moved.
                isSearching = !isSearching
                updateContent()
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {

            }
        })
        // Layout has not run yet, so the captured start values are the old positions.
        // AutoTransition then animates to the new margins.
        TransitionManager.beginDelayedTransition(content, transition)
    }

    private fun showSearchFragment() {
        // The early return keeps repeated invalidate calls from committing redundant transactions.
        if (searchSelectUserFragment.isVisible) {
            return
        }
        etSearch.showSoftInput()
        val fragmentTransaction = childFragmentManager.beginTransaction()
        if (selectUserFragment.isVisible) {
            fragmentTransaction.hide(selectUserFragment)
        }
        // The search fragment is added on first use and only shown afterwards, so its state
        // survives between searches.
        if (searchSelectUserFragment.isAdded) {
            fragmentTransaction.show(searchSelectUserFragment)
        } else {
            fragmentTransaction.add(R.id.contentLayout, searchSelectUserFragment)
        }
        fragmentTransaction.commit()
    }

    private fun showSelectUserFragment() {
        if (selectUserFragment.isVisible) {
            return
        }
        // Focus is cleared and the keyboard is hidden so it does not stay over the selection list.
        etSearch.clearFocus()
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            etSearch.windowToken,
            0
        )
        val fragmentTransaction = childFragmentManager.beginTransaction()
        if (searchSelectUserFragment.isVisible) {
            fragmentTransaction.hide(searchSelectUserFragment)
        }
        if (selectUserFragment.isAdded) {
            fragmentTransaction.show(selectUserFragment)
        } else {
            fragmentTransaction.add(R.id.contentLayout, selectUserFragment)
        }
        fragmentTransaction.commit()
    }

    /**
     * Called from invalidate and at the end of each search transition.
     */
    fun updateContent() {
        if (isSearching) {
            showSearchFragment()
        } else {
            showSelectUserFragment()
        }
    }
}
