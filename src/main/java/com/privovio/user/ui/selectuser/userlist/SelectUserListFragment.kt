/*
 * Shows a dialog for picking workers from a list, with a search mode that swaps in a second child
 * fragment. Tapping the search field calls animateLayout, which moves the title bar and the cancel
 * button through a 300 ms AutoTransition on content. When the transition ends, isExpanded flips
 * and invalidate hides one child fragment and shows or adds the other in contentLayout. Typed text
 * is debounced into viewModel.searchUsers, and the cancel button copies the search fragment's
 * checked workers into the view model before collapsing.
 */
package com.privovio.user.ui.selectuser.userlist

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
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.jakewharton.rxbinding3.view.touches
import com.jakewharton.rxbinding3.widget.textChanges
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.result.showSoftInput
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.mvrx.BaseMvRxDialogFragment
import com.privovio.user.R
import com.privovio.user.di.UserComponentProvider
import com.privovio.user.ui.selectuser.userlist.search.UserSearchFragment
import app.args.UserStatusArgs
import kotlinx.android.synthetic.main.user_fragment_select_user_main.layout
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.Delegates

class SelectUserListFragment : BaseMvRxDialogFragment() {

    private val viewModel: UserListViewModel by fragmentViewModel()

    @Inject
    lateinit var viewModelFactory: UserListViewModel.UserListViewModelFactory

    companion object {

        /**
         * Wraps the category in UserStatusArgs under MvRx.KEY_ARG, the argument key MvRx reads
         * when it builds the view model state for fragmentViewModel.
         */
        fun newInstance(category: String) = SelectUserListFragment().apply {
            arguments = bundleOf(MvRx.KEY_ARG to UserStatusArgs(category))
        }
    }

    /**
     * Delegates.notNull throws if any of these is read before onViewCreated assigns it.
     */
    private var selectUserFragment: UserListFragment by Delegates.notNull()
    private var searchSelectUserFragment: UserSearchFragment by Delegates.notNull()
    /**
     * True while search mode is shown. It is changed only in onTransitionEnd, so during the 300 ms
     * animation it still holds the old mode.
     */
    private var isExpanded = false
    private var etSearch: EditText by Delegates.notNull()
    private var titleLayout: ViewGroup by Delegates.notNull()
    private var tvSearchCancel: TextView by Delegates.notNull()
    private var tvTitle: TextView by Delegates.notNull()
    private var tvLeft: TextView by Delegates.notNull()
    private var tvRight: TextView by Delegates.notNull()
    private var content: LinearLayout by Delegates.notNull()

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_select_user_main
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectUserFragment = UserListFragment()
        // Lets the list fragment close this whole dialog.
        selectUserFragment.dismissListener = (object :UserListFragment.DismissListener{
            override fun onDismiss() {
                dismiss()
            }
        })
        searchSelectUserFragment = UserSearchFragment()

        etSearch = layout.findViewById<EditText>(R.id.etSearch)
        titleLayout = layout.findViewById<ViewGroup>(R.id.titleLayout)
        tvSearchCancel = layout.findViewById<TextView>(R.id.tvSearchCancel)
        content = layout.findViewById<LinearLayout>(R.id.content)
        tvTitle = layout.findViewById<TextView>(R.id.tvTitle)
        tvLeft = layout.findViewById<TextView>(R.id.tvLeft)
        tvRight = layout.findViewById<TextView>(R.id.tvRight)

        tvTitle.text = getString(R.string.dialog_select_user)

        tvLeft.text = getString(R.string.dialog_select_all)
        tvRight.text = getString(R.string.uum_done)
        tvSearchCancel.text = getString(R.string.uum_done)

        // throttleFirst keeps only the first touch event in each 2 s window, so one tap with its
        // down, move and up events triggers at most one expand. A touch while already expanded
        // only brings the keyboard back.
        etSearch.touches().throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
            if(isExpanded) {
                etSearch.showSoftInput()
            }else {
                animateLayout()
            }
        }

        tvLeft.setOnClickListener {
            // The button's own label holds the toggle state. While it reads "select all", flag is
            // true: every worker gets selected and the label switches to "deselect all". The next
            // click passes false and restores the label.
            val flag = tvLeft.text == getString(R.string.dialog_select_all)
            if(flag) {
                tvLeft.text = getString(R.string.dialog_deselect_all)
            }else {
                tvLeft.text = getString(R.string.dialog_select_all)
            }
            viewModel.selectAll(flag)
        }

        tvRight.setOnClickListener {
            dismiss()
        }
        tvSearchCancel.setOnClickListener {
            withState(viewModel) { state ->
                val list: List<String> = searchSelectUserFragment.getCheckedWorkerIds()
                val searchList = arrayListOf<SimpleWorkerInfo>()
                state.searchStaffList.forEach {
                    it as SimpleWorkerInfo
                    if(list.contains(it.workerId)) {
                        searchList.add(it)
                    }
                }
                //显示所有勾选的人员
                viewModel.updateSelection(searchList, true)
                animateLayout()
            }
        }

        // A search runs only after typing pauses for 500 ms, so typing "ab" quickly sends one
        // search for "ab". RxBinding's textChanges also emits the current text on subscribe, so an
        // initial search with the field's starting text follows.
        etSearch.textChanges().debounce(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    viewModel.searchUsers(it.toString())
                }

        // The back key is consumed only on its up event while expanded, which collapses search
        // instead of closing. Every other case returns false and falls through to the dialog's
        // default handling.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {//按键事件里的编码
                if (event.action === KeyEvent.ACTION_UP) {//按下的不操作，松开才发生回调
                    if(isExpanded) {
                        animateLayout()
                        true
                    }else {
                        false
                    }
                }else {
                    false
                }
            } else {
                false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Margins are set for the opposite of the current mode. Collapsing restores the title's top
     * margin to 0 and pushes the cancel button 70 dp past the end. Expanding lifts the title 50 dp
     * and brings the button back with margin 0.
     */
    private fun animateLayout() {
        val titleParams = titleLayout.layoutParams as ViewGroup.MarginLayoutParams
        val buttonParams = tvSearchCancel.layoutParams as LinearLayout.LayoutParams
        if(isExpanded) {
            titleParams.topMargin = 0
            buttonParams.marginEnd = -AppUtils.dpToPixels(context, 70f)
        }else {
            titleParams.topMargin= -AppUtils.dpToPixels(context, 50f)
            buttonParams.marginEnd = 0
        }
        titleLayout.layoutParams = titleParams
        tvSearchCancel.layoutParams = buttonParams

        val set = AutoTransition()
        set.duration = 300L
        set.addListener(object :Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                // Flipping here keeps the mode and the fragment swap in step with the end of the
                // animation.
                isExpanded = !isExpanded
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
        TransitionManager.beginDelayedTransition(content, set)
    }

    /**
     * Called on state changes and after each transition. The early returns skip a transaction when
     * the target fragment is already visible. Each target fragment is added on first use and shown
     * afterwards, so the same instance is reused.
     */
    override fun invalidate() {
        if(isExpanded) {
            //进入搜索
            if (searchSelectUserFragment.isVisible) return
            etSearch.showSoftInput()
            val transaction = childFragmentManager.beginTransaction()
                // run { Unit } is a no-op when the list fragment is not visible.
                selectUserFragment.takeIf { it.isVisible }?.let {  transaction.hide(it)  } ?: run { Unit }
                searchSelectUserFragment.takeIf { it.isAdded }?.let { transaction.show(it) } ?: transaction.add(R.id.contentLayout, searchSelectUserFragment)

            transaction.commit()
        }else {
            //退出搜索, 显示UlSelectUserFragment
            if (selectUserFragment.isVisible) return
            etSearch.clearFocus()
            //隐藏键盘
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(etSearch.windowToken, 0)
            val transaction = childFragmentManager.beginTransaction()
                searchSelectUserFragment.takeIf { it.isVisible }?.let {  transaction.hide(it)  } ?: run { Unit }
                selectUserFragment.takeIf { it.isAdded }?.let { transaction.show(it) } ?: transaction.add(R.id.contentLayout, selectUserFragment)
            transaction.commit()
        }
    }

    /**
     * Fills viewModelFactory through UserComponentProvider.
     */
    override fun inject() {
        UserComponentProvider.inject(this)
    }
}
