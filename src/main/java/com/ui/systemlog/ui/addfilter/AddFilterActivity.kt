/*
 * Hosts the add-filter screen. It loads an AddFilterFragment into the flContent container and
 * turns that fragment's callback into a new FilterItem. The item is saved, added as a checked
 * item, announced with an empty FilterEvent on the default EventBus, and then the activity
 * finishes. It also watches every touch, so that tapping outside a focused EditText drops its
 * focus and hides the soft keyboard.
 */
package com.ui.systemlog.ui.addfilter

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.mvp.MvpActivity
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.ViewIds
import com.ui.systemlog.di.SystemLogComponentFactory
import com.ui.systemlog.ui.filter.FilterEvent
import com.ui.systemlog.ui.filter.SystemLogFilterManager
import com.privovio.data.models.log.FilterItem
import javax.inject.Inject

class AddFilterActivity : MvpActivity<AddFilterPresenter>(), AddFilterView {
    override fun getLayoutId(): Int = LayoutIds.activity_add_filter

    override fun isLightStatusBar(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @Inject
    lateinit var manager: SystemLogFilterManager

    /**
     * Injection fills the lateinit manager here. It must run before the fragment's listener fires,
     * because reading manager before it is set throws.
     */
    override fun initLayout() {
        SystemLogComponentFactory.inject(this)
    }

    override fun onCreateFragmentAnimator(): me.yokeyword.fragmentation.anim.FragmentAnimator {
        return me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator()
    }

    /**
     * Both rectangles are in screen coordinates: getGlobalVisibleRect reports the field's visible
     * area on screen, and rawX/rawY are the touch point on screen, so they can be compared
     * directly.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // 获得当前得到焦点的View
        val v = currentFocus
        if (v != null && v is EditText) {
            val src = Rect()
            v.getGlobalVisibleRect(src)
            if (!src.contains(event.rawX.toInt(), event.rawY.toInt())) {
                // 点击位置不在EditText内时清除焦点
                v.clearFocus()
                // 隐藏键盘
                val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm?.hideSoftInputFromWindow(v?.windowToken, 0)
            }
        }
        // The event is always passed on, so the tap that hides the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        title = ""
        setSwipeBackEnable(false)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The listener gets the attribute, the operation code (such as "co") and the trimmed
        // value. It stores the FilterItem with the current time before posting the event, so
        // anything reacting to the event can already find the item.
        val fragment = AddFilterFragment().apply {
            listener = { attr, op, value ->
                val item = FilterItem(
                    attr, op, value, false
                    , true, System.currentTimeMillis()
                )
                manager.saveItem(item)
                manager.addCheckedItem(item)
                org.greenrobot.eventbus.EventBus.getDefault().post(FilterEvent(""))
                finish()
            }
        }
        loadRootFragment(ViewIds.flContent, fragment)

    }


}
