/*
 * Hosts a dialog for picking users that switches between a department list child fragment and a
 * search child fragment. The expanded flag marks search mode, and invalidate reads it to show one
 * child and hide the other. The flag flips only when the title animation ends, so the child
 * fragments swap after the motion finishes. Touching the search field starts that animation. The
 * done button beside the search box and the back key both reverse it, and only the done button
 * first commits the search picks. Search text and select-all changes go through the view model.
 */
package com.privovio.user.ui.selectuser.department

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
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
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.jakewharton.rxbinding3.view.touches
import com.jakewharton.rxbinding3.widget.textChanges
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.result.showSoftInput
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.StaffInfo
import com.privovio.user.di.UserComponentProvider
import com.privovio.user.ui.selectuser.department.search.DepartmentSearchFragment
import app.args.ChooseUserWithUsersInfoArgs
import com.privovio.library.mvrx.BaseMvRxFragment
import com.privovio.user.LayoutIds
import com.privovio.user.StringResourceIds
import com.privovio.user.ViewIds
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.Delegates

class SelectUserMainFragment : BaseMvRxFragment() {

    @Inject
    lateinit var viewModelFactory: DepartmentUserViewModel.ViewModelFactory
    private val viewModel: DepartmentUserViewModel by fragmentViewModel()
    /**
     * The flag is true in search mode. During the 300 ms transition it still holds the mode being
     * left.
     */
    private var expanded = false

    /**
     * These delegates throw IllegalStateException if they are read before onViewCreated assigns
     * them.
     */
    private var selectUserFragment: DepartmentSelectUserFragment by Delegates.notNull()
    private var searchSelectUserFragment: DepartmentSearchFragment by Delegates.notNull()
    private var etSearch: EditText by Delegates.notNull()
    private var titleLayout: ViewGroup by Delegates.notNull()
    private var tvSearchCancel: TextView by Delegates.notNull()
    private var tvTitle: TextView by Delegates.notNull()
    private var tvLeft: TextView by Delegates.notNull()
    private var tvRight: TextView by Delegates.notNull()
    private var content: LinearLayout by Delegates.notNull()

    companion object{
        // A null list becomes an empty list. The list is stored with the selected user and the
        // department under MvRx.KEY_ARG.
        fun newInstance(list: List<StaffInfo>?, selectedUser: StaffInfo?, department: Department): SelectUserMainFragment{
            return SelectUserMainFragment().apply {
                arguments = bundleOf(
                    MvRx.KEY_ARG to ChooseUserWithUsersInfoArgs(list ?: emptyList(), selectedUser, department)
                )
            }
        }
    }

    /**
     * The current mode picks the target layout. Entering search raises the title 50 dp through a
     * negative top margin and slides the done button in by setting its marginEnd to 0. Leaving
     * search restores the title and pushes the button 70 dp past the end. The changed params are
     * assigned back so the views lay out again, and the delayed transition on content animates the
     * move.
     */
    private fun animateTitleLayout() {
        val lp = titleLayout.layoutParams as ViewGroup.MarginLayoutParams
        val cl = tvSearchCancel.layoutParams as LinearLayout.LayoutParams
        if (expanded) {
            lp.topMargin = 0
            cl.marginEnd = -AppUtils.dpToPixels(context, 70f)
        } else {
            lp.topMargin = -AppUtils.dpToPixels(context, 50f)
            cl.marginEnd = 0
        }
        titleLayout.layoutParams = lp
        tvSearchCancel.layoutParams = cl
        val tr = AutoTransition()
        tr.duration = 300
        tr.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                // Flipping the flag here, then calling invalidate, swaps the child fragments only
                // after the animation ends.
                expanded = !expanded
                invalidate()
            }

            override fun onTransitionResume(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionStart(transition: Transition) {
            }

        })

        TransitionManager.beginDelayedTransition(content, tr)
    }

    /**
     * The visibility guard makes repeated calls do nothing. The fragment is added on first use and
     * only shown after that, so its state survives each switch. The hide and the show happen in
     * one transaction.
     */
    private fun showSearchFragment() {
        if (searchSelectUserFragment.isVisible) {
            return
        }
        etSearch.showSoftInput()
        val ft = childFragmentManager.beginTransaction()
        if (selectUserFragment.isVisible) {
            ft.hide(selectUserFragment)
        }
        if (searchSelectUserFragment.isAdded) {
            ft.show(searchSelectUserFragment)
        } else {
            ft.add(ViewIds.contentLayout, searchSelectUserFragment)
        }
        ft.commit()
    }

    private fun showSelectUserFragment(){
        if(selectUserFragment.isVisible){
            return
        }
        // Clearing focus and hiding the keyboard stops the keyboard staying open over the list
        // view.
        etSearch.clearFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etSearch.windowToken,0)
        val ft = childFragmentManager.beginTransaction()
        if (searchSelectUserFragment.isVisible) {
            ft.hide(searchSelectUserFragment)
        }
        if (selectUserFragment.isAdded) {
            ft.show(selectUserFragment)
        } else {
            ft.add(ViewIds.contentLayout, selectUserFragment)
        }
        ft.commit()
    }

    /**
     * Both branches return early when their target is already visible, so repeated invalidations
     * change nothing.
     */
    override fun invalidate() {
        if (expanded) {
            showSearchFragment()
        }else{
            showSelectUserFragment()
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.user_fragment_select_user_main
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectUserFragment = DepartmentSelectUserFragment()
        selectUserFragment.dismissCallback = (object : DepartmentSelectUserFragment.DismissCallback{
            override fun onDismiss() {
                dismiss()
            }
        })
        searchSelectUserFragment = DepartmentSearchFragment()
        requireView().findViewById<View>(ViewIds.layout).also {
            etSearch = it.findViewById(ViewIds.etSearch)
            titleLayout = it.findViewById(ViewIds.titleLayout)
            tvSearchCancel = it.findViewById(ViewIds.tvSearchCancel)
            content = it.findViewById(ViewIds.content)
            tvTitle = it.findViewById(ViewIds.tvTitle)
            tvLeft = it.findViewById(ViewIds.tvLeft)
            tvRight = it.findViewById(ViewIds.tvRight)
        }
        tvTitle.text = getString(StringResourceIds.dialog_select_user)
        tvLeft.text = getString(StringResourceIds.dialog_select_all)
        tvRight.text = getString(StringResourceIds.uum_done)
        tvSearchCancel.text = getString(StringResourceIds.uum_done)
        // Touching the search box enters search mode, or reopens the keyboard when already in it
        etSearch.touches().throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
            if (expanded) {
                etSearch.showSoftInput()
            } else {
                animateTitleLayout()
            }
        }
        tvLeft.setOnClickListener {
            // The label decides the direction. If it reads "select all", true is passed and the
            // label switches to "deselect all", and the reverse when it reads otherwise.
            val isSelectAll = tvLeft.text == getString(StringResourceIds.dialog_select_all)
            if (isSelectAll) {
                tvLeft.text = getString(StringResourceIds.dialog_deselect_all)
            }else{
                tvLeft.text = getString(StringResourceIds.dialog_select_all)
            }
            viewModel.selectAll(isSelectAll)
        }
        tvRight.setOnClickListener {
            dismiss()
        }
        tvSearchCancel.setOnClickListener {
            withState(viewModel){
                // The checked ids map back to StaffInfo entries from searchStaffList. For example,
                // ids {A, C} against staff [A, B, C] give [A, C], which are marked selected before
                // the view returns to the list.
                val selectedIds = searchSelectUserFragment.getCheckedUserIds()
                val list = it.searchStaffList.filter { staff -> selectedIds.contains(staff.workerId) }
                viewModel.selectStaff(list, true)
                animateTitleLayout()
            }
        }

        // The debounce waits for 500 ms of quiet, so typing "ab" quickly sends one search for "ab"
        // rather than two.
        etSearch.textChanges().debounce(500, TimeUnit.MILLISECONDS).subscribe {
            viewModel.searchStaff(it.toString())
        }

        dialog?.setOnKeyListener { _: DialogInterface, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // While searching, only the key-up event is consumed, and it animates back to the
                // list. The key-down and any back press outside search mode return false, so the
                // dialog handles them itself.
                return@setOnKeyListener if (event.action == KeyEvent.ACTION_UP)
                    if (expanded) {
                        animateTitleLayout()
                        true
                    }else{
                        false
                    }
                else
                    false
            }
            false
        }
    }

    override fun inject() {
        UserComponentProvider.inject(this)
    }
}
