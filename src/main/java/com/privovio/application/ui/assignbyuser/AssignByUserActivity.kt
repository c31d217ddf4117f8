/*
 * Hosts an application picker that switches between a full list fragment and a search-results
 * fragment. The isSearching flag decides which one observeState shows. changeSearchState animates
 * the title bar and flips the flag only when its 300 ms transition ends, then calls observeState.
 * Typed text reaches the view model's search only while searching. Picking an application opens
 * the assign screen with request code 10, and an OK result from it closes this activity with OK as
 * well.
 */
package com.privovio.application.ui.assignbyuser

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
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.withState
import com.privovio.application.AppLayouts
import com.privovio.application.StringResourceIds
import com.privovio.application.ViewIds
import com.privovio.application.di.ApplicationComponentHolder
import com.privovio.application.ui.assignbyuser.applist.AssignAppListFragment
import com.privovio.application.ui.assignbyuser.search.AssignFilteredAppListFragment
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.result.setTextBold
import com.privovio.basebusiness.result.showSoftInput
import com.privovio.data.models.idp.Application
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx.viewModel
import app.args.AssignAppArgs
import app.core.router.Router
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.application_activity_assign_by_user.layout

class AssignByUserActivity : BaseMvrxActivity() {
    /**
     * True while the search UI is shown; it is saved in onSaveInstanceState and restored in
     * onCreate, so recreation keeps the mode.
     */
    private var isSearching = false
    override fun injectDependencies() = ApplicationComponentHolder.inject(this)

    private val viewModel: AssignAppByUserViewModel by viewModel()


    /**
     * Runs inside withState but reads only isSearching: when searching, showAppsFragment brings up
     * the search-results fragment, otherwise showSearchFragment brings up the full list.
     */
    override fun observeState() {
        withState(viewModel) {
            if (isSearching) {
                showAppsFragment()
            } else {
                showSearchFragment()
            }
        }
    }

    override fun getLayoutId(): Int = AppLayouts.application_activity_assign_by_user


    override fun isLightStatusBar(): Boolean {
        // Light status bar icons are requested only from API 23, where the platform supports them.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * These notNull delegates throw if read before onCreate assigns them.
     */
    private var appsFragment: Fragment by Delegates.notNull()
    private var searchAppsFragment: Fragment by Delegates.notNull()

    private var etSearch: EditText by Delegates.notNull()
    private var titleLayout: ViewGroup by Delegates.notNull()

    private var tvSearchCancel: TextView by Delegates.notNull()
    private var content: LinearLayout by Delegates.notNull()

    private var tvTitle: TextView by Delegates.notNull()
    private var tvLeft: TextView by Delegates.notNull()
    private var tvRight: TextView by Delegates.notNull()


    /**
     * Shows the full list. It returns early if the list is already visible; otherwise it clears
     * and unfocuses the search field, hides the keyboard and hides the search fragment.
     */
    private fun showSearchFragment() {
        if (appsFragment.isVisible) return
        etSearch.setText("")
        etSearch.clearFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(etSearch.windowToken, 0)
        supportFragmentManager.beginTransaction().apply {
            if (searchAppsFragment.isVisible) {
                this.hide(searchAppsFragment)
            }
            if (appsFragment.isAdded) {
                this.show(appsFragment)
            } else {
                // The tag must match the lookup in onCreate, so a recreated activity reuses this
                // fragment instead of adding a second one.
                this.add(ViewIds.contentLayout, appsFragment, "appsFragment")
            }
        }.commit()
    }

    /**
     * Mirror of showSearchFragment: it opens the keyboard and swaps in the search-results
     * fragment, adding it under its tag on first use.
     */
    private fun showAppsFragment() {
        if (searchAppsFragment.isVisible) return
        etSearch.showSoftInput()
        supportFragmentManager.beginTransaction().apply {
            if (appsFragment.isVisible) {
                this.hide(appsFragment)
            }
            if (searchAppsFragment.isAdded) {
                this.show(searchAppsFragment)
            } else {
                this.add(ViewIds.contentLayout, searchAppsFragment, "searchAppsFragment")
            }
        }.commit()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // 10 is the request code used when routing to the assign screen; any other
                    // code or a non-OK result is ignored.
                    10 -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isSearching", isSearching)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appsFragment = supportFragmentManager.findFragmentByTag("appsFragment") ?: AssignAppListFragment()
        searchAppsFragment = supportFragmentManager.findFragmentByTag("searchAppsFragment") ?: AssignFilteredAppListFragment()
        // A fresh start, with a null bundle, begins outside search mode.
        isSearching = savedInstanceState?.getBoolean("isSearching") ?: false
        etSearch = layout.findViewById(ViewIds.etSearch)
        titleLayout = layout.findViewById(ViewIds.titleLayout)
        tvSearchCancel = layout.findViewById(ViewIds.tvSearchCancel)
        content = layout.findViewById(ViewIds.content)
        tvTitle = layout.findViewById(ViewIds.tvTitle)
        tvLeft = layout.findViewById(ViewIds.tvLeft)
        tvRight = layout.findViewById(ViewIds.tvRight)
        // Restoring search mode applies, without animation, the margins that changeSearchState
        // sets when entering search: the title bar is pulled up 50 dp and the cancel button gets
        // margin 0.
        if (isSearching) {
            (titleLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = -AppUtils.dpToPixels(this, 50f)
            (tvSearchCancel.layoutParams as LinearLayout.LayoutParams).setMarginEnd(0)
        }

        val title = getString(StringResourceIds.application_list)
        setTitle(title)
        tvTitle.setText(title)
        tvTitle.setTextBold()
        tvLeft.setText(getString(StringResourceIds.uum_cancel))
        tvRight.visibility = View.INVISIBLE
        tvSearchCancel.setText(getString(StringResourceIds.cancel))
        tvSearchCancel.setTextBold()
        // throttleFirst drops further taps for 2 s, so a double tap cannot toggle the mode again
        // while the 300 ms transition runs; once searching, a tap only reopens the keyboard.
        com.jakewharton.rxbinding2.view.RxView.clicks(etSearch).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe({
            if (isSearching) {
                etSearch.showSoftInput()
            } else {
                changeSearchState()
            }
        })

        tvLeft.setOnClickListener {
            finish()
        }


        // Clears the view model's results, then toggles the mode through changeSearchState,
        // leaving search when isSearching is true.
        tvSearchCancel.setOnClickListener {
            viewModel.clearApplications()
            changeSearchState()
        }

        // A search runs 500 ms after the last change and only in search mode, so clearing the
        // field in showSearchFragment after leaving search sends no query.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(etSearch).debounce(500, TimeUnit.MILLISECONDS).subscribe({
            if (isSearching) {
                viewModel.search(it.toString())
            }
        })
        viewModel.setListener(object : AssignAppByUserViewModel.ApplicationSelectListener {
            override fun onApplicationSelected(application: Application) {
                // Hides the keyboard before navigating away so it does not stay open over the next
                // screen.
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(etSearch.windowToken, 0)
                withState(viewModel) {
                    val request = Router.build("/application/assign_app")
                    // userInfo comes from the current view model state; the result returns to
                    // onActivityResult under request code 10.
                    request.with("mvrx:arg", AssignAppArgs(userInfo = it.userInfo, application.appId))
                    request.withRequestCode(10)
                    request.navigate(this@AssignByUserActivity)
                }
            }

        })
    }


    /**
     * Every call in this class uses the default false for searching, so the assignment at the end
     * of the transition simply toggles isSearching.
     */
    private fun changeSearchState(searching: Boolean = false) {
        timber.log.Timber.d("changeSearchState")

        val lpLayout = titleLayout.getLayoutParams() as ViewGroup.MarginLayoutParams

        val cancelParams = tvSearchCancel.getLayoutParams() as LinearLayout.LayoutParams

        // Leaving search sets the title bar's top margin to 0 and pushes cancel 70 dp past the
        // end; entering search pulls the title bar up 50 dp and sets cancel's end margin to 0.
        if (isSearching) {
            lpLayout.topMargin = 0
            cancelParams.setMarginEnd(-AppUtils.dpToPixels(this, 70f))
        } else {
            lpLayout.topMargin = -AppUtils.dpToPixels(this, 50f)
            cancelParams.setMarginEnd(0)
        }
        titleLayout.setLayoutParams(lpLayout)
        tvSearchCancel.setLayoutParams(cancelParams)


        val transition = AutoTransition()
        transition.setDuration(300)
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
            }

            // With searching false, isSearching false becomes true and true becomes false; a true
            // argument would force false. The fragment swap waits until the animation has
            // finished.
            override fun onTransitionEnd(transition: Transition) {
                isSearching = !searching && !isSearching
                observeState()
            }

            override fun onTransitionCancel(transition: Transition) {

            }


            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }


        })


        // Starts the 300 ms AutoTransition over content, which animates the margin changes set
        // above on the next layout pass.
        TransitionManager.beginDelayedTransition(content, transition)
    }
}
