/*
 * Searches users not yet assigned to an application and lets one be picked for assignment. Typed
 * text is debounced and sent to the presenter, whose results reach the controller through
 * showUsers. A row tap goes through the controller callback to presenter.assignUser, and a
 * confirmed assignment comes back as onUserAssigned, which marks that row. Touches outside a
 * focused text field drop its focus and hide the keyboard.
 */
package com.privovio.application.ui.search.user

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.rx.SchedulerTransformer
import com.privovio.application.AppLayouts
import com.privovio.application.ViewIds
import com.privovio.application.di.ApplicationComponentHolder
import com.privovio.basebusiness.scheduling.BaseActivity
import com.privovio.data.models.idp.UnassignedUser
import java.util.concurrent.TimeUnit

class SearchUserActivity : BaseActivity<SearchUserPresenter, SearchUserController>(), SearchUserView {
    override fun injectDependencies() {
        ApplicationComponentHolder.inject(this)
    }

    override fun isLightStatusBar(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    override fun getLayoutId(): Int = AppLayouts.application_activity_search_user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // OK is set as the result at start, so the caller receives it however this screen is
        // closed, unless a later call changes it.
        setResult(Activity.RESULT_OK)
        observeSearchInput()

        findViewById<RecyclerView>(ViewIds.rvList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }

        // Tapping the search field's EditText focuses it for input.
        findViewById<View>(ViewIds.searchLayout)
            .findViewById<EditText>(ViewIds.etSearch)
            .setOnClickListener { it.requestFocus() }

        controller.setCallback(object : SearchUserController.Callback {
            override fun onUserSelected(user: UnassignedUser) {
                presenter.assignUser(user)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Text is emitted only after 500 ms without a change, so typing "abc" quickly leads to a
     * single search for "abc". Characters up to and including space are trimmed from both ends. A
     * key left empty calls showEmpty instead of searching.
     */
    private fun observeSearchInput() {
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(
            findViewById<View>(ViewIds.searchLayout).findViewById<TextView>(ViewIds.etSearch)
        )
            .debounce(500L, TimeUnit.MILLISECONDS)
            .compose(SchedulerTransformer())
            .subscribe { text ->
                val key = text.toString().trim { it <= ' ' }

                if (!TextUtils.isEmpty(key)) {
                    presenter.searchUsers(key)
                } else {
                    showEmpty()
                }
            }
    }

    override fun showUsers(users: List<UnassignedUser>) {
        controller.setUsers(users)
    }

    override fun showQuery(key: String) {

    }

    override fun onUserAssigned(user: UnassignedUser) {
        controller.markUserAssigned(user)
    }

    /**
     * When a text field has focus and the touch lands outside its on-screen bounds, focus is
     * cleared and the soft keyboard is hidden. The event is still passed on, so the tap also
     * reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        currentFocus?.let {
            if (it is EditText) {
                val outRect = Rect()
                it.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    it.clearFocus()
                    val inputManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(it.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
