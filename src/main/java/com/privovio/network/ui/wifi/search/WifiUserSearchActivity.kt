/*
 * Hosts a search screen over a Wi-Fi network's users. It reads a block-tab flag, the network info
 * and a user list from the launching intent. It hands them to a WifiSearchFragment in the
 * container, then forwards debounced, trimmed text from the search field to that fragment. The
 * keyboard starts hidden and is raised shortly after creation; tapping outside the focused field
 * hides it again.
 */
package com.privovio.network.ui.wifi.search

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.transition.Fade
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.resources.BaseActivity
import com.jakewharton.rxbinding3.widget.textChanges
import com.privovio.basebusiness.result.showSoftInput
import com.privovio.data.models.network.NetworkUsersArguments
import com.privovio.data.models.network.WifiInfo
import com.privovio.data.models.network.WifiUser
import com.privovio.network.R
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.network_activity_wifi_user_search.*
import java.util.concurrent.TimeUnit

class WifiUserSearchActivity : BaseActivity() {
    /**
     * Null until onCreate finds or creates the fragment; a query arriving while it is null is
     * dropped by the safe call.
     */
    private var searchFragment: WifiSearchFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.network_activity_wifi_user_search
    }

    override fun onNavigateBack() {
        // From Lollipop on, the window's transition runs before the activity closes; older
        // versions use the base navigation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition()
            return
        } else {
            super.onNavigateBack()
        }
    }

    override fun isLightStatusBar(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // ALWAYS_HIDDEN keeps the keyboard down as the window opens; the delayed post at the end
        // of onCreate raises it.
        this.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupTransitions()
        }
        observeSearchInput()
        searchLayout.findViewById<TextView>(R.id.tvSearchCancel).setOnClickListener { onNavigateBack() }
        val isForBlockTab = intent.getBooleanExtra("EXTRA_IS_BLOCK_TAB", false)
        val currentUser = intent.getParcelableExtra<WifiInfo>("EXTRA_WIFI_INFO")
        // A missing user list becomes an empty list, so the fragment always receives a non-null
        // list.
        val users = intent.getParcelableArrayListExtra<WifiUser>("EXTRA_WIFI_USERS") ?: emptyList()
        // After recreation the fragment manager has already restored the fragment, so reusing it
        // keeps a second copy from being added to the container.
        searchFragment = supportFragmentManager.findFragmentById(R.id.container) as? WifiSearchFragment
        if (searchFragment == null) {
            searchFragment = WifiSearchFragment.newInstance(NetworkUsersArguments(users, isForBlockTab, currentUser))
            searchFragment?.let { supportFragmentManager.beginTransaction().add(R.id.container, it).commit() }
        }
        // Runs 300 ms after onCreate on the main thread, once the layout exists, overriding the
        // hidden start state.
        Handler().postDelayed({
            searchLayout.findViewById<EditText>(R.id.etSearch).showSoftInput()
        }, 300)
    }

    private fun setupTransitions() {
        val fade = Fade()
        // A 30 ms fade makes the enter transition nearly instant.
        fade.duration = 30
        fade.excludeTarget(android.R.id.statusBarBackground, true)
        window.allowEnterTransitionOverlap = false
        window.allowReturnTransitionOverlap = false
        window.enterTransition = fade
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val currentFocus = currentFocus
        if (currentFocus is EditText) {
            val outRect = Rect()
            currentFocus.getGlobalVisibleRect(outRect)
            // A touch outside the focused field's visible bounds clears focus and hides the
            // keyboard; the event is still dispatched normally.
            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                currentFocus.clearFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun observeSearchInput() {
        searchLayout.findViewById<TextView>(R.id.etSearch).textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Trimming drops every char at or below a space, so "  ab\n" becomes "ab". Blank
                // input sends no query to the fragment.
                val strNewText = it
                    .toString()
                    .trim { char -> char <= ' ' }

                if (!TextUtils.isEmpty(strNewText)) {
                    timber.log.Timber.d(strNewText)
                    searchFragment?.searchUsers(strNewText)
                }
            }
    }
}
