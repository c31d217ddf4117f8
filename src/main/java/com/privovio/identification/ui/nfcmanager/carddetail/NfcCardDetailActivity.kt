/*
 * Card detail screen with two tabs: an Overview fragment and an Activities log fragment from
 * LogApi, shown in a view pager. The MvRx view model is created lazily on first use. onCreate
 * reads its state once to set an upper-cased title from the card note and to build the tabs. Later
 * state changes trigger postInvalidate, but invalidate reads the state and changes nothing.
 */
package com.privovio.identification.ui.nfcmanager.carddetail

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.core.router.Router
import app.logs.LogApi
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.pager.TabPagerAdapter
import com.privovio.basebusiness.ui.tablayout.DslTabLayout
import com.privovio.basebusiness.ui.tablayout.TabChangeListener
import com.privovio.basebusiness.ui.widget.DisableTouchViewPager
import com.privovio.identification.LayoutRes
import com.privovio.identification.StyleIds
import com.privovio.identification.ViewIds
import com.privovio.identification.di.IdentificationComponentFactory
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx._activityArgsProvider

class NfcCardDetailActivity : BaseMvrxActivity() {
    lateinit var viewModelFactory: NfcCardDetailViewModel.AssistedFactory
    private lateinit var systemLogService: LogApi

    /**
     * The first access, in onCreate, creates the view model with the activity's arguments as its
     * context. The class name is the key, so the lookup returns that same model.
     */
    private val viewModel: NfcCardDetailViewModel by lifecycleAwareLazy(this) {
        MvRxViewModelProvider.get(
            NfcCardDetailViewModel::class.java,
            NfcCardDetailViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            NfcCardDetailViewModel::class.java.name
        ).apply {
            // redraw the screen whenever the state changes
            subscribe(this@NfcCardDetailActivity, subscriber = { postInvalidate() })
        }
    }

    override fun getLayoutId(): Int {
        return LayoutRes.identification_activity_nfc_card_detail
    }

    /**
     * The empty block means state updates after onCreate leave the title and tabs as they were.
     */
    override fun invalidate() {
        withState(viewModel) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title is replaced only for a non-empty note, so a missing card or note keeps the
        // default title.
        withState(viewModel) {
            val title = it.nfcCardInfo?.note ?: ""
            if (title.isNotEmpty()) {
                this.title = title.toUpperCase()
            }
        }
        setupTabs()
    }

    override fun initViews() {
        IdentificationComponentFactory.inject(this)
    }
    override fun isLightStatusBar(): Boolean {
        // Light status bar only on API 23 (M) or newer.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * toUpperCase is called without a Locale, which this annotation silences.
     */
    @SuppressLint("DefaultLocale")
    private fun setupTabs() {
        withState(viewModel) { state ->
            val fragments = ArrayList<Fragment>()
            val titles = ArrayList<String>()

            // List order must match the tab views added below: index 0 is Overview and index 1 is
            // Activities. onTabChanged passes the tab index straight through as the pager item.
            val overviewFragment = NfcCardDetailFragment()
            titles.add("Overview")
            fragments.add(overviewFragment)

            // Fetched here because getNfcLogFragment below needs it.
            systemLogService = Router.getService(LogApi::class.java, "/singleton", applicationContext)
            val noteStr = state.nfcCardInfo?.note ?: ""
            // take(6) keeps at most the first 6 characters of nfc_id; a null card or null id
            // yields the empty string.
            var idStr = state.nfcCardInfo?.nfc_id?.take(6) ?: ""
            // Example: note "gate a" and nfc_id "04a1b2c3d4" pass "GATE A" and "04A1B2".
            val logFragment = systemLogService.getNfcLogFragment(noteStr.toUpperCase(), idStr.toUpperCase())
            titles.add("Activities")
            fragments.add(logFragment)

            // Tab labels are built with the application context, not this activity.
            val overviewView1 = TextView(App.getAppContext())
            overviewView1.text = "Overview"
            overviewView1.gravity = Gravity.CENTER
            overviewView1.setTextAppearance(StyleIds.TabCommonItemStyle)
            findViewById<DslTabLayout>(ViewIds.tab_layout).addView(overviewView1)

            val overviewView2 = TextView(App.getAppContext())
            overviewView2.text = "Activities"
            overviewView2.gravity = Gravity.CENTER
            overviewView2.setTextAppearance(StyleIds.TabCommonItemStyle)
            findViewById<DslTabLayout>(ViewIds.tab_layout).addView(overviewView2)

            // Selecting a tab moves the pager to the page with the same index.
            findViewById<DslTabLayout>(ViewIds.tab_layout).setupViewPager(object : TabChangeListener {
                override fun onTabChanged(fromIndex: Int, toIndex: Int) {
                    findViewById<DisableTouchViewPager>(ViewIds.viewPager).currentItem = toIndex
                }
            })

            val adapter = TabPagerAdapter(fragments, titles, supportFragmentManager)
            findViewById<DisableTouchViewPager>(ViewIds.viewPager).adapter = adapter
            // With only two pages, a limit of 2 keeps both fragments alive once they have been
            // created.
            findViewById<DisableTouchViewPager>(ViewIds.viewPager).offscreenPageLimit = 2
        }
    }
}
