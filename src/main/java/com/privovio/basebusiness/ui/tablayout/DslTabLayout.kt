package com.privovio.basebusiness.ui.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * A row of tabs: every child view added is one tab, sharing the width equally. Tapping a tab
 * selects it (the selected child is marked with View.setSelected) and tells the listener given to
 * setupViewPager, which moves the pager.
 */
class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: TabChangeListener? = null

    var currentItemIndex = -1
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        val params = child.layoutParams as LayoutParams
        params.width = 0
        params.weight = 1f
        child.layoutParams = params
        child.setOnClickListener { setCurrentItem(indexOfChild(it)) }
        if (currentItemIndex < 0) {
            currentItemIndex = 0
        }
        child.isSelected = indexOfChild(child) == currentItemIndex
    }

    fun setupViewPager(listener: TabChangeListener) {
        this.listener = listener
    }

    /**
     * Selects the tab at index; a tab that is already selected is not reported again.
     */
    fun setCurrentItem(index: Int) {
        if (index < 0 || index >= childCount || index == currentItemIndex) return
        val from = currentItemIndex
        currentItemIndex = index
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == index
        }
        listener?.onTabChanged(from, index)
    }
}
