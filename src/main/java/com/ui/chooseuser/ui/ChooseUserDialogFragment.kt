/*
 * A dialog for picking users that swaps between two child screens: a browsing list
 * (ChooseUserFragment) and a search screen (SearchUserFragment), both placed in the same content
 * container. Tapping the search field or its cancel button runs changeSearchState, which animates
 * the title bar and cancel button and flips isSearching when the animation ends; invalidate then
 * shows the matching child. Typed text is debounced into viewModel.searchWorkers, and the Done
 * button asks the view model to load the selection. When confirmRequest succeeds, the result goes
 * to selectListener and the dialog closes.
 */
package com.ui.chooseuser.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import app.user.chooser.UserChooserListener
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.ui.chooseuser.ChooseUserIds
import com.ui.chooseuser.ChooseUserLayouts
import com.ui.chooseuser.ChooseUserStrings
import com.ui.chooseuser.inject.ChooseUserComponentHolder
import com.ui.chooseuser.ui.search.SearchUserFragment
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.result.otherwise
import com.privovio.basebusiness.result.showSoftInput
import com.privovio.basebusiness.result.yes
import app.args.ChooseUserArgs
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.mvrx.BaseMvRxFragment
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.Delegates

class ChooseUserDialogFragment : BaseMvRxFragment() {
  /**
   * Read from the "mvrx:arg" bundle entry that newInstance writes.
   */
  private val arg: ChooseUserArgs by args()

  override fun inject() {
    ChooseUserComponentHolder.inject(this)
  }

  @Inject
  lateinit var viewModelFactory: ChooseUserViewModel.ChooseUserViewModelComponent

  private val viewModel: ChooseUserViewModel by fragmentViewModel()

  /**
   * True while the search child is shown; changed only in the transition-end callback of
   * changeSearchState.
   */
  private var isSearching = false

  private val handler = Handler(Looper.getMainLooper())

  /**
   * These notNull delegates throw IllegalStateException if read before onViewCreated assigns them.
   */
  private var selectUserFragment by Delegates.notNull<ChooseUserFragment>()

  private var searchSelectUserFragment by Delegates.notNull<SearchUserFragment>()

  private var etSearch by Delegates.notNull<EditText>()

  private var titleLayout by Delegates.notNull<ViewGroup>()

  private var tvSearchCancel by Delegates.notNull<TextView>()

  private var tvTitle by Delegates.notNull<TextView>()

  private var tvLeft by Delegates.notNull<TextView>()

  private var tvRight by Delegates.notNull<TextView>()

  private var content by Delegates.notNull<LinearLayout>()

  var selectListener: UserChooserListener? = null

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // After recreation the child fragment manager may already hold a restored instance, so it is
    // reused rather than adding a second one.
    selectUserFragment =
      (childFragmentManager.fragments.filterIsInstance<ChooseUserFragment>().firstOrNull()
        ?: ChooseUserFragment.newInstance(arg)).apply {
        addListener(
          object : ChooseUserFragment.ChooseUserListener {}
        )
      }

    searchSelectUserFragment = (childFragmentManager.fragments.filterIsInstance<SearchUserFragment>()
      .firstOrNull() ?: SearchUserFragment()).apply {
      callback = object : SearchUserFragment.SearchUserCallback {
        override fun onDepartmentClick(department: Department) {
          viewModel.setDepartmentChecked(department, true)
          // The 150 ms delay posts the state change after the click is handled; onDestroy clears
          // any still-pending posts.
          handler.postDelayed({
            changeSearchState(true)
          }, 150)
        }

        override fun onWorkerClick(worker: SimpleWorkerInfo) {
          viewModel.setWorkerChecked(worker, true)
          // If the state reports no checked users, search is left after a delay; otherwise the
          // keyboard is hidden and Done is triggered as if tapped.
          withState(viewModel) {
            if (!it.hasCheckedUsers()) {
              handler.postDelayed({
                changeSearchState(true)
              }, 150)
            } else {
              val imm: InputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
              imm.hideSoftInputFromWindow(etSearch.windowToken, 0)
              tvRight.performClick()
            }
          }
        }
      }
    }

    // Every view is looked up inside the ChooseUserIds.layout container rather than directly from
    // the root view.
    etSearch = requireView().findViewById<View>(ChooseUserIds.layout).findViewById(ChooseUserIds.etSearch)
    titleLayout = requireView().findViewById<View>(ChooseUserIds.layout)
      .findViewById(ChooseUserIds.titleLayout)
    tvSearchCancel = requireView().findViewById<View>(ChooseUserIds.layout)
      .findViewById(ChooseUserIds.tvSearchCancel)
    content = requireView().findViewById<View>(ChooseUserIds.layout)
      .findViewById(ChooseUserIds.content)

    tvTitle = requireView().findViewById<View>(ChooseUserIds.layout).findViewById(ChooseUserIds.tvTitle)
    tvLeft = requireView().findViewById<View>(ChooseUserIds.layout).findViewById(ChooseUserIds.tvLeft)
    tvRight = requireView().findViewById<View>(ChooseUserIds.layout).findViewById(ChooseUserIds.tvRight)
    // An empty title in the arguments falls back to the default string resource.
    if (arg.title.isNotEmpty()) {
      tvTitle.text = arg.title
    } else {
      tvTitle.text = getString(ChooseUserStrings.cu_choose_users)
    }
    tvLeft.text = getString(ChooseUserStrings.uum_cancel)
    tvRight.text = getString(ChooseUserStrings.uum_done)
    tvSearchCancel.text = getString(ChooseUserStrings.uum_cancel)

    // One tap produces several MotionEvents (down, move, up), so throttleFirst keeps only the
    // first within 2 s to avoid toggling repeatedly. The touch listener consumes the events, so
    // the keyboard is shown explicitly while searching.
    RxView.touches(etSearch)
      .throttleFirst(2000, TimeUnit.MILLISECONDS)
      .subscribe {
        if (isSearching) {
          etSearch.showSoftInput()
        } else {
          changeSearchState(false)
        }
      }

    tvLeft.setOnClickListener { dismissAllowingStateLoss() }

    tvRight.setOnClickListener {
      viewModel.loadSelectedDepartmentsAndWorkers()
    }

    tvSearchCancel.setOnClickListener {
      changeSearchState(false)
    }

    // The search runs only after 500 ms without typing. The initial emission of the current text
    // also triggers a search.
    RxTextView.textChanges(etSearch)
      .debounce(500, TimeUnit.MILLISECONDS)
      .subscribe {
        viewModel.searchWorkers(it.toString())
      }

    // While searching, Back (on key-up) leaves search instead of closing the dialog; returning
    // false leaves every other key to default handling.
    dialog?.setOnKeyListener { _, keyCode, event ->
      if (keyCode == KeyEvent.KEYCODE_BACK
        && event.action == KeyEvent.ACTION_UP
        && isSearching
      ) {
        changeSearchState(false)
        return@setOnKeyListener true
      }
      return@setOnKeyListener false
    }

    // uniqueOnly fires once per distinct result. The pair's second and first values are passed in
    // that order.
    viewModel.asyncSubscribe(ChooseUserViewState::confirmRequest, uniqueOnly(), onSuccess = {
      selectListener?.onUsersChosen(it.second, it.first)
      dismissAllowingStateLoss()
    })
  }

  /**
   * The layout target depends on the current isSearching, not on the argument. When searching, the
   * title returns to margin 0 and the cancel button slides off by 70 dp. Otherwise the title moves
   * up 50 dp and the cancel button comes into view.
   */
  private fun changeSearchState(search: Boolean) {
    timber.log.Timber.d("changeSearchState")
    val layoutParams = titleLayout.layoutParams as ViewGroup.MarginLayoutParams
    val linearLayoutParams = tvSearchCancel.layoutParams as LinearLayout.LayoutParams
    if (isSearching) {
      layoutParams.topMargin = 0
      linearLayoutParams.setMarginEnd(-AppUtils.dpToPixels(context, (70.0f)))
    } else {
      layoutParams.topMargin = -AppUtils.dpToPixels(context, (50.0f))
      linearLayoutParams.setMarginEnd(0)
    }

    titleLayout.layoutParams = layoutParams
    tvSearchCancel.layoutParams = linearLayoutParams

    val autoTransition = AutoTransition()
    autoTransition.duration = 300
    autoTransition.addListener(object : android.transition.Transition.TransitionListener {
      override fun onTransitionStart(transition: Transition) {
      }

      override fun onTransitionEnd(transition: Transition) {
        // The argument only affects the new flag. Example: search=false, isSearching=false gives
        // true (enter search); search=false, isSearching=true gives false; search=true always
        // gives false.
        isSearching = !search && !isSearching
        // Swaps the visible child to match the new flag.
        invalidate()
      }

      override fun onTransitionCancel(transition: Transition) {
      }

      override fun onTransitionPause(transition: Transition) {
      }

      override fun onTransitionResume(transition: Transition) {
      }

    })
    // Animates the margin changes just applied, inside content.
    TransitionManager.beginDelayedTransition(content, autoTransition)
  }

  private fun showSearchFragment() {
    // The early return keeps repeated invalidate calls from committing duplicate transactions.
    if (searchSelectUserFragment.isVisible) return
    etSearch.showSoftInput()

    val transaction = childFragmentManager.beginTransaction()
    if (selectUserFragment.isVisible) {
      transaction.hide(selectUserFragment)
    }
    // The fragment is shown if already added; otherwise it is added into contentLayout.
    val replaced = searchSelectUserFragment.isAdded.yes {
      transaction.show(searchSelectUserFragment)
    }
    replaced.otherwise {
      transaction.add(ChooseUserIds.contentLayout, searchSelectUserFragment)
    }
    transaction.commit()
  }

  private fun showSelectUserFragment() {
    if (selectUserFragment.isVisible) return

    // Clearing focus and hiding the keyboard keeps the keyboard from staying over the list screen.
    etSearch.clearFocus()
    val imm: InputMethodManager =
      activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(etSearch.windowToken, 0)
    val transaction = childFragmentManager.beginTransaction()
    if (searchSelectUserFragment.isVisible) {
      transaction.hide(searchSelectUserFragment)
    }
    val replaced = selectUserFragment.isAdded.yes {
      transaction.show(selectUserFragment)
    }
    replaced.otherwise {
      transaction.add(ChooseUserIds.contentLayout, selectUserFragment)
    }
    transaction.commit()
  }

  override fun invalidate() {
    if (isSearching) {
      showSearchFragment()
    } else {
      showSelectUserFragment()
    }
  }

  override fun getLayoutId(): Int {
    return ChooseUserLayouts.cu_fragment_choose_user_main
  }

  /**
   * Only delegates to the superclass.
   */
  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Drops pending delayed changeSearchState calls so they cannot touch views after destruction.
    handler.removeCallbacksAndMessages(null)
  }

  companion object {
    fun newInstance(arg: ChooseUserArgs): ChooseUserDialogFragment {
      return ChooseUserDialogFragment().apply {
        // Stored under the key that the args() delegate reads.
        arguments = bundleOf("mvrx:arg" to arg)
      }
    }
  }
}
