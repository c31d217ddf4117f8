/*
 * Screen that searches departments by typed text and lets the user tick several of them, then
 * returns the chosen ids to the caller. Text changes in the search field are debounced and passed
 * to the presenter. Results and selection updates come back through the SearchDepartmentView
 * methods, which push them into the Epoxy controller and request a model rebuild. Checkbox toggles
 * travel from the controller's Callback back to the presenter. The cancel button returns the
 * presenter's current selection with RESULT_OK.
 */
package com.privovio.choosedepartment.ui.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.mvp.MvpActivity
import com.privovio.choosedepartment.R
import com.privovio.choosedepartment.di.ChooseDepartmentInjector
import com.privovio.data.models.user.Department
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.cd_activity_search_department.*

class SearchDepartmentActivity : MvpActivity<SearchDepartmentPresenter>(), SearchDepartmentView, SearchDepartmentController.Callback {

    @Inject
    lateinit var mController: SearchDepartmentController

    override fun initLayout() {
        ChooseDepartmentInjector.instance.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.cd_activity_search_department
    }

    override fun showEmpty() {
        statusView.showEmpty()
    }

    override fun showError() {
        statusView.showError()
    }

    // Only the selection changes here; mData keeps its value, so the rebuild draws the same rows
    // with new checked states.
    override fun updateSelection(mList: ArrayList<String>) {
        statusView.showContent()
        mController.mList = mList
        mController.requestModelBuild()
    }

    override fun showSearchResults(nodes: List<Department>, mList: ArrayList<String>) {
        statusView.showContent()
        mController.mList = mList
        mController.mData = nodes
        mController.requestModelBuild()
    }

    override fun onDepartmentChecked(department: Department, checked: Boolean) {
        presenter.selectDepartment(department, checked)
    }

    override fun isLightStatusBar() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    // A touch anywhere outside the on-screen bounds of the focused EditText clears its focus and
    // hides the soft keyboard. The event is still dispatched as usual afterwards.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val v = currentFocus
        if (v != null && v is EditText) {
            val touchRect = Rect()
            v.getGlobalVisibleRect(touchRect)
            if (!touchRect.contains(
                    event.rawX.toInt(),
                    event.rawY.toInt()
                )
            ) {
                v.clearFocus()
                val ims =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                ims.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSearchInput()
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = mController.adapter
        // With no item animator, the rebuild after each check toggle updates the rows without
        // change animations.
        rvList.itemAnimator = null
        // Must be set before any rows are built, because each row's check listener calls the
        // controller's lateinit mCallback.
        mController.mCallback = this
        // Ends the screen with RESULT_OK and puts the presenter's selected ids in the intent under
        // EXTRA_CHOOSE_MEMBER_IDS.
        searchLayout.findViewById<TextView>(R.id.tvSearchCancel).setOnClickListener {
            val resultIntent = Intent()
            resultIntent.putStringArrayListExtra("EXTRA_CHOOSE_MEMBER_IDS", presenter.getSelectedIds())
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    @SuppressLint("CheckResult")
    private fun setupSearchInput() {
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(searchLayout.findViewById<TextView>(R.id.etSearch))
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { text ->
                val query = text.toString().trim { it <= ' ' }
                // For example, typing "  hr " searches for "hr" once 300 ms pass with no further
                // change. A blank or whitespace-only field shows the empty state instead of
                // searching.
                if (!TextUtils.isEmpty(query)) {
                    presenter.searchDepartments(query)
                } else {
                    showEmpty()
                }
            }
    }
}
