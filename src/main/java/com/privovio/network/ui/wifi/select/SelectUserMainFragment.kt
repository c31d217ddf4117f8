/*
 * Hosts a user list and a search-result list as child fragments and swaps between them as the
 * title bar slides in and out of search mode. Touching the search field starts the slide. Typed
 * text is debounced and passed to the view model's search. The search-mode done button copies the
 * search list's check state back into the main list before sliding back. The shared searchMode
 * flag flips only when a slide finishes, and invalidate reads it to pick the visible child, so the
 * layout animation always comes before the fragment swap.
 */
package com.privovio.network.ui.wifi.select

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

import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.jakewharton.rxbinding3.view.touches
import com.jakewharton.rxbinding3.widget.textChanges
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.result.showSoftInput
import com.privovio.data.models.network.NetworkUsersArguments
import com.privovio.data.models.network.WifiUser
import com.privovio.library.mvrx.BaseMvRxFragment
import com.privovio.network.R
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.ui.wifi.select.search.SearchSelectUserFragment

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.properties.Delegates

class SelectUserMainFragment : BaseMvRxFragment() {
    @Inject
    lateinit var viewModelFactory: SelectUserViewModel.SelectUserViewModelFactory
    /**
     * The view model's companion factory reads viewModelFactory from this fragment, so injection
     * must happen before this property is first read.
     */
    private val viewModel: SelectUserViewModel by fragmentViewModel()
    /**
     * Reuses a child already held by childFragmentManager after recreation; otherwise a new
     * instance is created in onViewCreated.
     */
    private var selectUserFragment: SelectUserFragment by Delegates.notNull()
    private var searchSelectUserFragment: SearchSelectUserFragment by Delegates.notNull()

    /**
     * False shows the user list and true shows search results. Only onTransitionEnd changes it.
     */
    private var searchMode = false

    override fun getLayoutId(): Int = R.layout.network_fragment_select_user_main


    /**
     * These views are assigned in onViewCreated, and reading one before then throws.
     */
    private var etSearch: EditText by Delegates.notNull()
    private var titleLayout: ViewGroup by Delegates.notNull()
    private var tvSearchCancel: TextView by Delegates.notNull()
    private var tvTitle: TextView by Delegates.notNull()
    private var tvLeft: TextView by Delegates.notNull()
    private var tvRight: TextView by Delegates.notNull()
    private var content: LinearLayout by Delegates.notNull()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looking up existing children first stops a restored fragment from being added a second
        // time.
        selectUserFragment = childFragmentManager.fragments.filterIsInstance<SelectUserFragment>().firstOrNull() ?: SelectUserFragment()
        searchSelectUserFragment = childFragmentManager.fragments.filterIsInstance<SearchSelectUserFragment>().firstOrNull() ?: SearchSelectUserFragment()

        val layout = requireView().findViewById<View>(R.id.layout)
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
        // touches emits every motion event of a tap, such as down and up. throttleFirst keeps only
        // the first event in each 2000 ms window, so one tap cannot start two toggles.
        etSearch.touches()
            .throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
                if (searchMode) {
                    etSearch.showSoftInput()
                } else {
                    animateSearchToggle()
                }
            }

        tvLeft.setOnClickListener {
            // The label doubles as the state. If it reads select all, the click checks every row
            // with true and the label switches to deselect all. The next click passes false and
            // restores the label.
            val cancelFlag = tvLeft.text == getString(R.string.dialog_select_all)
            if (cancelFlag) {
                tvLeft.text = getString(R.string.dialog_deselect_all)
            } else {
                tvLeft.text = getString(R.string.dialog_select_all)
            }
            selectUserFragment.setAllCheckStatus(cancelFlag)
        }

        tvRight.setOnClickListener {
            this@SelectUserMainFragment.dismiss()
        }
        tvSearchCancel.setOnClickListener {
            withState(viewModel) {
                // Both halves of the returned pair are narrowed to ids that appear in the current
                // searchWifiUsers, keeping their order. For example, if status.first holds 1 and 2
                // but the results contain users 2 and 3, the first list passed on is [2].
                val status = searchSelectUserFragment.getCheckStatus()
                searchSelectUserFragment.run {
                    selectUserFragment.updateCheckStatus(Pair(
                        it.searchWifiUsers.filter { filter -> status.first.contains(filter.userId) }.map { map -> map.userId },
                        it.searchWifiUsers.filter { filter -> status.second.contains(filter.userId) }.map { map -> map.userId },
                    ))
                }
                // This is called from search mode, so the toggle slides back and shows the full
                // list again.
                animateSearchToggle()
            }

        }
        // A search runs only after 500 ms with no further typing. The view model ignores empty
        // text, so clearing the field leaves the previous results in place.
        etSearch.textChanges().debounce(500, TimeUnit.MILLISECONDS).subscribe {
            viewModel.search(it.toString())
        }

        // If no dialog is attached, no back-key handling is installed.
        this.dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Acting only on ACTION_UP makes one back press toggle once. Outside search mode
                // the event is returned unconsumed, so the dialog handles it normally.
                if (event.action == KeyEvent.ACTION_UP) {
                    if (searchMode) {
                        animateSearchToggle()
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }
    }


    // The mode flips once the transition has ended
    private fun animateSearchToggle() {
        // Leaving search mode restores the title (topMargin 0) and pushes the cancel label 70 dp
        // off the end. Entering search mode moves the title up by 50 dp and brings the cancel
        // label in with marginEnd 0.
        val params = titleLayout.layoutParams as ViewGroup.MarginLayoutParams
        val lp = tvSearchCancel.layoutParams as LinearLayout.LayoutParams
        if (searchMode) {
            params.topMargin = 0
            lp.marginEnd = -AppUtils.dpToPixels(context, 70f)
        } else {
            params.topMargin = -AppUtils.dpToPixels(context, 50f)
            lp.marginEnd = 0
        }
        titleLayout.layoutParams = params
        tvSearchCancel.layoutParams = lp
        // Animates the change from the old margins to the new ones within content over 300 ms.
        TransitionManager.beginDelayedTransition(content, AutoTransition().apply {
            setDuration(300L)
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {

                }

                // The child fragment swap waits until the slide has finished. onTransitionCancel
                // is empty, so a cancelled slide leaves searchMode unchanged.
                override fun onTransitionEnd(transition: Transition) {
                    searchMode = !searchMode
                    invalidate()
                }

                override fun onTransitionCancel(transition: Transition) {

                }

                override fun onTransitionPause(transition: Transition) {

                }

                override fun onTransitionResume(transition: Transition) {

                }

            })
        })
    }

    /**
     * Each show method returns early when its child is already visible, so repeated calls change
     * nothing.
     */
    override fun invalidate() {
        if (searchMode) {
            showSearchFragment()
        } else {
            showSelectFragment()
        }
    }

    private fun showSelectFragment() {
        if (selectUserFragment.isVisible) return
        // Clearing focus and hiding the keyboard stops the soft keyboard from staying open over
        // the plain list.
        etSearch.clearFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etSearch.windowToken, 0)
        // The first show adds the child into contentLayout. Later shows only unhide it, so its
        // state and check marks are kept.
        childFragmentManager.beginTransaction().let { ftx ->
            if (searchSelectUserFragment.isVisible) {
                ftx.hide(searchSelectUserFragment)
            }
            if (selectUserFragment.isAdded) {
                ftx.show(selectUserFragment)
            } else {
                ftx.add(R.id.contentLayout, selectUserFragment)
            }
        }.commit()
    }

    private fun showSearchFragment() {
        if (searchSelectUserFragment.isVisible) return
        // The keyboard opens as soon as the search list is shown, ready for typing.
        etSearch.showSoftInput()
        childFragmentManager.beginTransaction().let { ftx ->
            if (selectUserFragment.isVisible) {
                ftx.hide(selectUserFragment)
            }
            if (searchSelectUserFragment.isAdded) {
                ftx.show(searchSelectUserFragment)
            } else {
                ftx.add(R.id.contentLayout, searchSelectUserFragment)
            }
        }.commit()
    }

    override fun inject() {
        NetworkComponentProvider.inject(this)
    }

    companion object {
        /**
         * MvRx reads the value stored under "mvrx:arg" to build the view model's initial state, so
         * the users and block flag reach SelectUserViewState.
         */
        fun newInstance(param: List<WifiUser>, block: Boolean) = SelectUserMainFragment().apply {
            arguments = bundleOf("mvrx:arg" to NetworkUsersArguments(param, block))
        }
    }
}
