/*
 * Screen for picking VPN or Wi-Fi entries and returning the checked ones to the caller. The view
 * model's state supplies the mode flags (isVpn, isWifi) and the lists; each state change re-runs
 * invalidate, which picks the visible fragment and enables or dims the Add button. A touch on the
 * search field animates the title bar away and turns on search mode. Typed text is forwarded to
 * the view model only while searchMode is true. Add puts the checked items into a result Intent
 * and finishes; Cancel finishes without setting a result.
 */
package com.privovio.network.ui.vpn.add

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
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.jakewharton.rxbinding3.view.touches
import com.jakewharton.rxbinding3.widget.textChanges
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.result.handleIfFalse
import com.privovio.basebusiness.result.handleIfTrue
import com.privovio.basebusiness.result.setTextBold
import com.privovio.basebusiness.result.showSoftInput
import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.WifiInfo
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.network.R
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.ui.vpn.add.chooser.VpnChooserFragment
import com.privovio.network.ui.vpn.add.members.VpnPickerFragment
import kotlin.properties.Delegates
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AddVpnActivity : BaseMvrxActivity() {
    // Activity-scoped view model; every state change posts an invalidate to this view
    private val viewModel: VpnAddViewModel by lifecycleAwareLazy(this) {
        MvRxViewModelProvider.get(
                VpnAddViewModel::class.java,
                AddVpnViewState::class.java,
                ActivityViewModelContext(this, _activityArgsProvider()),
                VpnAddViewModel::class.java.name
        ).apply { subscribe(this@AddVpnActivity, subscriber = { postInvalidate() }) }
    }
    /**
     * Flipped only when a title-bar animation ends, so during the 300 ms animation invalidate
     * still sees the previous mode.
     */
    private var searchMode: Boolean = false
    private var selectUserFragment: VpnChooserFragment by Delegates.notNull()
    private var searchSelectUserFragment: VpnPickerFragment by Delegates.notNull()
    private var etSearch: EditText by Delegates.notNull()
    private var titleLayout: ViewGroup by Delegates.notNull()
    private var tvSearchCancel: TextView by Delegates.notNull()
    private var tvTitle: TextView by Delegates.notNull()
    private var tvLeft: TextView by Delegates.notNull()
    private var tvRight: TextView by Delegates.notNull()
    private var content: LinearLayout by Delegates.notNull()

    /**
     * Called on every view-model update and after each animation, so both fragment helpers guard
     * on visibility to avoid repeated transactions.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            if (searchMode) {
                showSelectUser()
            } else {
                showSearchUser()
            }
            // Enabled if any Wi-Fi entry is checked in Wi-Fi mode or any VPN entry in VPN mode;
            // e.g. isWifi with nothing checked and isVpn false gives a dimmed button.
            var enable = false
            if (state.isWifi) {
                enable = state.allWIFIs.any { it.isChecked }
            }
            if (!enable && state.isVpn) {
                enable = state.allVPNs.any { it.isChecked }
            }
            setAddButtonState(enable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = findViewById<View>(R.id.layout)
        // Fragments already held by the fragment manager (e.g. after recreation) are reused, so a
        // second copy is not added to contentLayout.
        selectUserFragment = supportFragmentManager.fragments.filterIsInstance<VpnChooserFragment>().firstOrNull() ?: VpnChooserFragment()
        searchSelectUserFragment = supportFragmentManager.fragments.filterIsInstance<VpnPickerFragment>().firstOrNull() ?: VpnPickerFragment()
        etSearch = layout.findViewById(R.id.etSearch)
        titleLayout = layout.findViewById(R.id.titleLayout)
        tvSearchCancel = layout.findViewById(R.id.tvSearchCancel)
        content = layout.findViewById(R.id.content)
        tvTitle = layout.findViewById(R.id.tvTitle)
        tvLeft = layout.findViewById(R.id.tvLeft)
        tvRight = layout.findViewById(R.id.tvRight)
        val tvTitle = layout.findViewById<TextView>(R.id.tvTitle)
        tvTitle.setTextBold()
        // If both flags are set, the Wi-Fi title wins because it is applied last.
        withState(viewModel) { state ->
            if (state.isVpn) {
                setTitle(getString(R.string.network_profile_add_vpn))
                tvTitle.setText(getString(R.string.network_profile_add_vpn))
            }
            if (state.isWifi) {
                setTitle(getString(R.string.network_profile_add_wifi))
                tvTitle.setText(getString(R.string.network_profile_add_wifi))
            }
        }
        tvLeft.setText(getString(R.string.uum_cancel))
        tvRight.setText(getString(R.string.uum_add))
        tvRight.setTextBold()
        tvSearchCancel.setText(getString(R.string.uum_done))
        tvSearchCancel.setTextBold()
        // throttleFirst passes only the first touch in each 2-second window, so repeated taps
        // cannot start overlapping animations.
        etSearch.touches().throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (searchMode) {
                        etSearch.showSoftInput()
                    } else {
                        animateSearchState()
                    }
                }
        tvLeft.setOnClickListener { finish() }
        tvRight.setOnClickListener {
            // If both modes hold items, the Wi-Fi result replaces the VPN one because setResult is
            // called last. With empty lists no result is set, and the caller gets Activity's
            // default RESULT_CANCELED.
            withState(viewModel) { state ->
                if (state.isVpn && state.allVPNs.isNotEmpty()) {
                    try {
                        val returnIntent = Intent()
                        val data: ArrayList<VpnBean> = ArrayList()
                        state.allVPNs.forEach { if (it.isChecked) data.add(it) }
                        // Keys the caller must read: "EXTRA_VPN_LIST" here, "EXTRA_WIFI_LIST"
                        // below; an empty list is sent when nothing is checked.
                        returnIntent.putParcelableArrayListExtra("EXTRA_VPN_LIST", if (data.isEmpty()) arrayListOf() else data)
                        setResult(Activity.RESULT_OK, returnIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (state.isWifi && state.allWIFIs.isNotEmpty()) {
                    try {
                        val returnIntent = Intent()
                        val data: ArrayList<WifiInfo> = ArrayList()
                        state.allWIFIs.forEach { if (it.isChecked) data.add(it) }
                        returnIntent.putParcelableArrayListExtra("EXTRA_WIFI_LIST", if (data.isEmpty()) arrayListOf() else data)
                        setResult(Activity.RESULT_OK, returnIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                finish()
            }
        }
        tvSearchCancel.setOnClickListener {
            // Clears results before the animation; searchMode only returns to false when the
            // transition ends.
            viewModel.clearVpnList()
            animateSearchState()
        }
        // Search fires only after 500 ms without typing. Emissions while searchMode is false,
        // including the initial value emitted on subscribe, are ignored.
        etSearch
                .textChanges()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (searchMode) {
                        viewModel.search(it.toString())
                    }
                }
    }

    /**
     * Leaves search: resets the query, drops focus and hides the keyboard before swapping
     * fragments.
     */
    private fun showSearchUser() {
        if (!selectUserFragment.isVisible) {
            etSearch.setText("")
            etSearch.clearFocus()
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(etSearch.windowToken, 0)
            val ft = supportFragmentManager.beginTransaction()
            if (searchSelectUserFragment.isVisible) {
                ft.hide(searchSelectUserFragment)
            }
            // The chooser is shown if already added to contentLayout, otherwise added there; the
            // commit is asynchronous.
            selectUserFragment.isAdded.handleIfTrue { ft.show(selectUserFragment) }.handleIfFalse { ft.add(R.id.contentLayout, selectUserFragment) }
            ft.commit()
        }
    }

    /**
     * Enters search: raises the keyboard, hides the chooser, and shows or adds the picker in
     * contentLayout.
     */
    private fun showSelectUser() {
        if (!searchSelectUserFragment.isVisible) {
            etSearch.showSoftInput()
            val ft = supportFragmentManager.beginTransaction()
            if (selectUserFragment.isVisible) {
                ft.hide(selectUserFragment)
            }
            searchSelectUserFragment.isAdded.handleIfTrue { ft.show(searchSelectUserFragment) }.handleIfFalse { ft.add(R.id.contentLayout, searchSelectUserFragment) }
            ft.commit()
        }
    }

    override fun getLayoutId() = R.layout.network_activity_add_vpn

    private fun setAddButtonState(enabled: Boolean) {
        tvRight.isEnabled = enabled
        // Half alpha marks the disabled state visually alongside isEnabled.
        tvRight.alpha = if (enabled) 1.0f else 0.5f
    }

    // Slides the title bar out (or back in) and toggles search mode once the animation ends
    private fun animateSearchState(isManuallySetState: Boolean = false) {
        Timber.d("changeSearchState")
        // Entering search sets the title's top margin to -50 dp to slide it up and the done
        // label's end margin to 0 to bring it in. Leaving restores the title to 0 and pushes the
        // label off by -70 dp.
        val titleLayoutParam = titleLayout.layoutParams as ViewGroup.MarginLayoutParams
        val cancelTextViewLayoutParam: LinearLayout.LayoutParams = tvSearchCancel.layoutParams as LinearLayout.LayoutParams
        if (searchMode) {
            titleLayoutParam.topMargin = 0
            cancelTextViewLayoutParam.marginEnd = -AppUtils.dpToPixels(this, 70f)
        } else {
            titleLayoutParam.topMargin = -AppUtils.dpToPixels(this, 50f)
            cancelTextViewLayoutParam.marginEnd = 0
        }
        titleLayout.layoutParams = titleLayoutParam
        tvSearchCancel.layoutParams = cancelTextViewLayoutParam
        // Margins are changed before beginDelayedTransition, and the next layout pass inside
        // content animates over 300 ms.
        val transition = AutoTransition()
        transition.setDuration(300)
        transition.addListener(object : Transition.TransitionListener {
            // Only a completed transition toggles the mode; isManuallySetState forces false
            // instead of toggling, and invalidate then swaps fragments.
            override fun onTransitionEnd(transition: Transition) {
                searchMode = if (isManuallySetState) {
                    false
                } else {
                    !searchMode
                }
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
        TransitionManager.beginDelayedTransition(content, transition)
    }

    /**
     * Light status-bar icons are requested only from API 23 (M) upward.
     */
    override fun isLightStatusBar() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    override fun initViews() {
        // Injects the network module's dependencies into this activity.
        NetworkComponentProvider.inject(this)
    }

}
