/*
 * Hosts a searchable worker picker on MvRx: text typed in the search field is debounced and sent
 * to SearchUserViewModel, and each state change calls invalidate, which moves the injected
 * SearchUserController between its loading, error, empty and content views. Tapping the done label
 * sends the controller's checked ids to the view model. A successful confirm request then puts
 * those ids into the result intent and closes the screen. Dependencies are injected before the
 * controller or view model is used, and the views are looked up in onCreate after super.onCreate.
 */
package com.privovio.rolemanage.ui.searchrolemember

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.transition.Fade
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.jakewharton.rxbinding3.widget.textChanges
import com.privovio.basebusiness.result.showSoftInput
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.rolemanage.R
import com.privovio.rolemanage.di.RoleManageComponentFactory
import kotlinx.android.synthetic.main.rm_fragment_search_user.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.Delegates

class SearchUserActivity : BaseMvrxActivity() {

    @Inject
    lateinit var controller: SearchUserController
    @Inject
    lateinit var viewModelFactory: SearchUserViewModel.AssistedFactory

    private var tvDone: TextView by Delegates.notNull()
    private var etSearch: EditText by Delegates.notNull()

    /**
     * Created lazily and keyed by the view model class name within the activity's MvRx context;
     * the subscription redraws the screen after every state change.
     */
    private val viewModel: SearchUserViewModel by lifecycleAwareLazy(this) {
        MvRxViewModelProvider.get(
            SearchUserViewModel::class.java,
            SearchUserViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            SearchUserViewModel::class.java.name
        ).apply {
            subscribe(this@SearchUserActivity, subscriber = { postInvalidate() })
        }
    }

    private fun setupWindowTransitions() {
        val fade = Fade()
        // A 30 ms fade that leaves the status bar out, with overlap turned off so enter and return
        // transitions do not run over the other screen's.
        fade.duration = 30L
        fade.excludeTarget(android.R.id.statusBarBackground, true)
        window.apply {
            allowEnterTransitionOverlap = false
            allowReturnTransitionOverlap = false
            enterTransition = fade
        }
    }

    override fun injectDependencies() {
        RoleManageComponentFactory.inject(this)
    }

    /**
     * Only searchRequest picks the view. A successful search with no workers shows the empty view;
     * otherwise the list is handed to the controller before content is shown. Uninitialized leaves
     * the screen as it is.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            when (state.searchRequest) {
                is Loading -> controller.showLoading()
                is Fail -> controller.showError()
                is Success -> if (state.workers.isEmpty()) {
                    controller.showEmpty()
                } else {
                    controller.workers = state.workers
                    controller.showContent(true)
                }
                else -> Unit
            }
        }
    }

    // Hides the keyboard when a touch lands outside the focused text field
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        currentFocus?.run {
            if (this is EditText) {
                val rect = Rect()
                getGlobalVisibleRect(rect)
                // Raw coordinates are screen-relative, like the global visible rect, so a tap
                // outside the field's visible bounds drops focus and closes the keyboard.
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.run {
                        hideSoftInputFromWindow(windowToken, 0)
                    }
                }
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard
        // closes.
        return super.dispatchTouchEvent(event)
    }

    override fun getLayoutId() = R.layout.rm_fragment_search_user

    /**
     * finishAfterTransition plays the return transition where window transitions exist, which is
     * Lollipop and later.
     */
    fun finishPage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition()
        } else {
            finish()
        }
    }

    override fun isLightStatusBar() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window starts with the keyboard hidden and pans rather
        // than resizes; the keyboard is opened explicitly at the end of onCreate.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupWindowTransitions()
        }
        etSearch = layout.findViewById(R.id.etSearch)
        tvDone = layout.findViewById(R.id.tvSearchCancel)
        rvList.setController(controller)
        // Submits whatever ids are checked at the moment of the tap; the result comes back through
        // confirmRequest below.
        tvDone.setOnClickListener {
            viewModel.selectWorkers(controller.checkedIds)
        }
        // uniqueOnly ignores a success value equal to the previous one. The success value is a
        // pair whose first element holds the chosen ids.
        viewModel.asyncSubscribe(SearchUserViewState::confirmRequest,
            uniqueOnly()) {
            val checkedWorkerList = it.first
            Intent().also {
                // Callers read the chosen ids under the EXTRA_CHOOSE_MEMBER_IDS key together with
                // RESULT_OK.
                it.putStringArrayListExtra("EXTRA_CHOOSE_MEMBER_IDS", checkedWorkerList as ArrayList<String>)
                setResult(Activity.RESULT_OK, it)
            }
            finishPage()
        }
        // textChanges emits the current text first, so a search for the starting text runs 500 ms
        // after setup. Later keystrokes trigger a search only once typing pauses for 500 ms.
        etSearch.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe {
                viewModel.searchWorkers(it.toString())
            }
        // Opens the keyboard 300 ms after creation, overriding the hidden state requested at
        // startup.
        Handler().postDelayed({
            etSearch.showSoftInput()
        }, 300)
    }
}
