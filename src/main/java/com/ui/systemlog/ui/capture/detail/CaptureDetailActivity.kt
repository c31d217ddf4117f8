/*
 * Shows a full-screen pager of capture details, one fragment per LogSource read from the shared
 * LogSourceStore, opening at the index given in the intent extra. Page swipes and the left and
 * right arrows both move the position field, and updateNavButtons then dims and disables an arrow
 * at either end. If the store is empty, the activity finishes at once. The store is cleared in
 * onDestroy, so it must be filled again before each launch.
 */
package com.ui.systemlog.ui.capture.detail

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.resources.BaseActivity
import com.ui.systemlog.R
import com.privovio.basebusiness.helpers.LogSourceStore
import com.privovio.data.models.log.LogSource
import kotlinx.android.synthetic.main.systemlog_activity_capture_detail.*
import timber.log.Timber

internal class CaptureDetailActivity : BaseActivity() {

    /**
     * The current page index. The page listener and the arrow clicks both keep it in step with the
     * pager.
     */
    private var position = 0
    private var sources: List<LogSource>

    init {
        sources = emptyList()
    }

    override fun getLayoutId() = R.layout.systemlog_activity_capture_detail

    override fun isLightStatusBar(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        title = ""
        window.decorView.fitsSystemWindows = false
        //window布局 满屏展示
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Falls back to the first page when the extra is missing.
        position = intent.getIntExtra("EXTRA_CAPTURE_CURPOS", 0)

        sources = LogSourceStore.getInstance().getLogs()
        Timber.e("=onCreate=${sources.size}")
        // There is nothing to page through, so the activity leaves before the adapter is built.
        // Finishing still reaches onDestroy, which clears the store.
        if (sources.isEmpty()) {
            finish()
            return
        }
        val fragments: List<Fragment> = sources.mapIndexed { index, source ->
            CaptureDetailFragment.newInstance(source, source.imgUrl, source.videoUrl)
        }
        viewPager.adapter = SlidePagerAdapter(fragments = fragments, titles = emptyList(), fm = supportFragmentManager)
        // Keeps up to three pages on each side of the current one alive, so nearby fragments are
        // not rebuilt on every swipe.
        viewPager.offscreenPageLimit = 3
        viewPager.currentItem = position
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Writes the activity's field rather than the parameter that shadows it.
                this@CaptureDetailActivity.position = position
                updateNavButtons()
            }
        })
        ivLeft.setOnClickListener {
            // An arrow is disabled at the matching end by updateNavButtons, so a click cannot move
            // past the first or last page.
            this@CaptureDetailActivity.position--
            viewPager.setCurrentItem(this@CaptureDetailActivity.position, true)
            updateNavButtons()
        }

        ivRight.setOnClickListener {
            this@CaptureDetailActivity.position++
            viewPager.setCurrentItem(this@CaptureDetailActivity.position, true)
            updateNavButtons()
        }

        ivClose.setOnClickListener {
            finish()
        }

        // Sets the arrows for the starting page, since no page-selected callback fires for the
        // initial item.
        updateNavButtons()
    }

    override fun onDestroy() {
        LogSourceStore.getInstance().clear()
        super.onDestroy()
    }

    private fun updateNavButtons() {
        // For example, with 3 sources, position 0 disables left and position 2 disables right.
        // With a single source, both arrows are disabled.
        val hasLeft = position != 0
        ivLeft.isEnabled = hasLeft
        ivLeft.alpha = if (hasLeft) 1.0f else 0.5f
        val hasRight = position != sources.size - 1
        ivRight.isEnabled = hasRight
        ivRight.alpha = if (hasRight) 1.0f else 0.5f
    }

    inner class SlidePagerAdapter(
        private val fragments: List<Fragment>,
        private val titles: List<String>,
        fm: FragmentManager,
    ) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
