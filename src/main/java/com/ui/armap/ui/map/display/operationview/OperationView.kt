/*
 * Shows one operation panel at a time for the current selection, chosen by an integer type code.
 * showItemView builds each panel the first time its type is asked for, tags the panel with that
 * type, caches it in itemViews and adds it as a child, so later calls with that type reuse it.
 * Asking again for the current type only rebinds the data. A new type shows and binds the child
 * whose tag matches and hides every other child. currentType and itemViews are the state shared
 * between calls, and touches that reach this frame are consumed here.
 */
package com.ui.armap.ui.map.display.operationview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.ui.armap.bean.ar.SupportSelectItem
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.operationview.item.NoSelectInEditModeView
import com.ui.armap.ui.map.display.operationview.item.NoSelectNoInEditModeView
import com.ui.armap.ui.map.display.operationview.item.SelectCornerView
import com.ui.armap.ui.map.display.operationview.item.SelectDeviceView
import com.ui.armap.ui.map.display.operationview.item.SelectDoorView
import com.ui.armap.ui.map.display.operationview.item.SelectRoomView
import com.ui.armap.ui.map.display.operationview.item.SelectWallView

/**
 * 操作视图，提供对当前选择物体的操作
 */
class OperationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * One layout params object shared by every added panel, so each panel fills this frame.
     */
    private val matchParams =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    // -1 表示尚未显示任何类型
    private var currentType = -1

    /**
     * Maps each type code to its panel, so each panel is built once while this view is attached.
     */
    private val itemViews = mutableMapOf<Int, OperationItem>()

    fun showItemView(type: Int, item: SupportSelectItem?, handlerManager: MapDisplayComponents) {

        if (currentType == type) {
            //如果类型没变化
            itemViews[type]?.bindItem(item)
            return
        } else {
            // 如果类型编了
            currentType = type
            if (itemViews[currentType] == null) {
                //首次处理此类型
                val itemView = when (currentType) {
                    0 ->
                        NoSelectNoInEditModeView(context, handlerManager = handlerManager)
                    1 -> NoSelectInEditModeView(
                        context,
                        handlerManager = handlerManager
                    )
                    2 ->
                        SelectCornerView(context, handlerManager = handlerManager)
                    3 -> SelectRoomView(context, handlerManager = handlerManager)
                    4 ->
                        SelectWallView(context, handlerManager = handlerManager)
                    5 ->
                        SelectDeviceView(context, handlerManager = handlerManager)
                    6 -> SelectDoorView(context, handlerManager = handlerManager)
                    else -> null
                }


                // This check also drops the null from an unknown code. In that case no child
                // carries the tag and the loop below hides them all, while currentType still
                // records the unknown code.
                if (itemView is OperationItem) {
                    itemView.tag = currentType
                    // The tag set just above is what the visibility loop matches on.
                    addView(itemView, 0, matchParams)
                    itemViews[currentType] = itemView
                }
            }
            // Example: going from type 2 to type 5 shows and binds the child tagged 5 and sets the
            // corner panel to GONE. The corner panel keeps its state but takes no space.
            for (i: Int in 0 until childCount) {
                val child = getChildAt(i)
                // 选中则显示，否则隐藏
                if (child.tag == currentType) {
                    child.visibility = View.VISIBLE
                    if (child is OperationItem) {
                        child.bindItem(item)
                    }
                } else {
                    child.visibility = View.GONE
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        itemViews.clear()
    }

    // 拦截所有触摸事件
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true marks every event that reaches this view as consumed, so a tap that no
        // panel child handles does not fall through to the views underneath.
        return true
    }
}
