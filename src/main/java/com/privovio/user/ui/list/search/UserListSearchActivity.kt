/*
 * Searches workers by typed text and lists the matches. Typed text is debounced and trimmed, then
 * passed to the presenter. The presenter answers through the view methods, which switch the status
 * view and feed the controller. Row taps come back through SearchCallback and either return the
 * worker, open a detail route or toggle a check. searchController is created in onCreate, so the
 * view callbacks that use it must not run before then.
 */
package com.privovio.user.ui.list.search

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.MvpActivity
import app.core.router.Router
import com.classic.common.MultipleStatusView
import com.jakewharton.rxbinding3.widget.textChanges
import com.privovio.basebusiness.result.showSoftInput
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.user.LayoutIds
import com.privovio.user.ViewIds
import com.privovio.user.di.UserComponentProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UserListSearchActivity : MvpActivity<UserListSearchPresenter>(),
    UserListSearchView, UserListSearchController.SearchCallback {

    /**
     * Ids that the controller marks as checked at the start; null means nothing is pre-checked.
     */
    @JvmField
    @Inject
    var selectedMemberIds: ArrayList<String>? = null

    /**
     * Compared against -1000 and -1001 to choose what a row tap does; any other value opens the
     * user detail route.
     */
    @JvmField
    @Inject
    var profileType: Int = 0

    /**
     * Passed to the controller as its edit flag, so rows show checkboxes and taps toggle checks
     * instead of reaching onWorkerSelected; it also makes cancel return the checked ids.
     */
    @JvmField
    @Inject
    var multiSelect: Boolean = false

    /**
     * Sent with every search, and when non-empty it makes rows show each worker's status.
     */
    @JvmField
    @Inject
    var userStatus: String? = null

    private lateinit var searchController: UserListSearchController

    private fun setupSearchDebounce() {
        findViewById<View>(ViewIds.searchLayout).findViewById<TextView>(ViewIds.etSearch).run {
            // Only text left unchanged for 300 ms starts a search, so typing "ann" quickly sends
            // one search for "ann"; debounce emits off the main thread, hence the observeOn.
            textChanges()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Trimming drops leading and trailing chars up to space, so blank input starts
                    // no search and the previous results stay on screen.
                    val searchKey = it.toString().trim { it <= ' ' }
                    if (!TextUtils.isEmpty(searchKey)) {
                        presenter.searchUsers(searchKey, userStatus)
                    }
                }
        }
    }

    /**
     * Reached only when the controller is not in edit mode.
     */
    override fun onWorkerSelected(worker: SimpleWorkerInfo) {
        if (isUserProfile()) {
            val intent = Intent().apply {
                putExtra("EXTRA_DATA", worker)
            }
            setResult(Activity.RESULT_OK, intent)
            finishPage()
        } else if (isProfileAccess()) {
            // The access detail route receives the worker id under "mvrx:arg".
            val request = Router.build("/user/access/detail")
            request.withString("mvrx:arg", worker.workerId)
            request.navigate(this)
        } else {
            val request = Router.build("/user/detail")
            request.withString("EXTRA_STAFF_ID", worker.workerId)
            request.navigate(this)
        }
    }

    /**
     * Row action taps have no effect on this screen.
     */
    override fun onWorkerInfoRequested(worker: SimpleWorkerInfo) {
    }

    // Opened to browse access profiles
    private fun isProfileAccess() = profileType == -1000

    // Opened to pick a worker and return it to the caller
    private fun isUserProfile() = profileType == -1001

    override fun showLoading() {
        findViewById<MultipleStatusView>(ViewIds.statusView).showLoading()
    }

    override fun showEmpty() {
        findViewById<MultipleStatusView>(ViewIds.statusView).showEmpty()
    }

    override fun showError() {
        findViewById<MultipleStatusView>(ViewIds.statusView).showError()
    }

    /**
     * Switches the status view to content before the controller rebuilds its rows.
     */
    override fun showWorkers(workers: List<SimpleWorkerInfo>) {
        findViewById<MultipleStatusView>(ViewIds.statusView).showContent()
        searchController.setWorkers(workers)
    }

    /**
     * Only stores the key; the presenter calls showWorkers right after this, and that rebuild
     * applies the highlight.
     */
    override fun onSearchKeyChanged(key: String) {
        searchController.setSearchKey(key)
    }

    override fun getLayoutId(): Int = LayoutIds.user_activity_list_search

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun setupWindowTransitions() {
        // A 30 ms fade that leaves the status bar background out. With overlap disabled, enter and
        // return transitions wait for the other activity's transition to finish.
        Fade().apply { duration = 30 }.let {
            it.excludeTarget(android.R.id.statusBarBackground, true)
            window.allowEnterTransitionOverlap = false
            window.allowReturnTransitionOverlap = false
            window.enterTransition = it
        }
    }

    /**
     * On API 21+ finishAfterTransition lets the return transition play before the activity closes.
     */
    fun finishPage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition()
        } else {
            finish()
        }
    }

    override fun initLayout() {
        // Fills the @Inject fields that onCreate later reads.
        UserComponentProvider.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the keyboard stays closed at start; it is opened on purpose
        // by the delayed post below.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupWindowTransitions()
        }
        setupSearchDebounce()
        // Reads the injected fields, so injection must have run before this line.
        searchController = UserListSearchController(selectedMemberIds, userStatus, multiSelect)
        searchController.setCallback(this)
        findViewById<RecyclerView>(ViewIds.rvList).apply {
            adapter = searchController.adapter
            layoutManager = LinearLayoutManager(context)
        }

        // Cancel in multi-select returns every id still checked, including pre-checked ids missing
        // from the results, under the same extra key it came in on; otherwise it finishes with no
        // result set.
        findViewById<View>(ViewIds.searchLayout).findViewById<TextView>(ViewIds.tvSearchCancel)
            .setOnClickListener {
                if (multiSelect) {
                    val intent = Intent().apply {
                        putStringArrayListExtra(
                            "EXTRA_CHOOSE_MEMBER_IDS",
                            searchController.getCheckedWorkerIds()
                        )
                    }
                    setResult(Activity.RESULT_OK, intent)
                }
                finishPage()
            }
        // Opens the keyboard on the search field 300 ms after creation, overriding the hidden
        // state set above.
        Handler().postDelayed({
            val editView = findViewById<View>(ViewIds.searchLayout).findViewById<EditText>(ViewIds.etSearch)
            editView.showSoftInput()
        }, 300)
    }

    /**
     * A touch outside the focused EditText's on-screen rect (raw screen coordinates) clears focus
     * and hides the keyboard; the event is still dispatched, so the tap reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val currentFocus = currentFocus
        if (currentFocus is EditText) {
            val outRect = Rect()
            currentFocus.getGlobalVisibleRect(outRect)
            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                currentFocus.clearFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    currentFocus.windowToken,
                    0
                )
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Asks for a light status bar only on API 23+, where that mode exists.
     */
    override fun isLightStatusBar(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
