package com.ui.armap.ui.map.display.door

import android.graphics.Canvas
import android.view.MotionEvent

import com.ui.armap.bean.ar.Room

/**
 * 房间覆盖层接口，定义房间层的各种操作回调。
 */
interface RoomOverlay {
    /**
     * 处理房间缩放级别变化。
     *
     * @param scale 新的缩放值。
     */
    fun onScaleChanged(scale: Double)

    /**
     * Called with the room that has become the selected one.
     */
    fun onRoomSelected(room: Room)
    /**
     * Called with a room that is being taken off the overlay.
     */
    fun onRoomRemoved(room: Room)

    /**
     * 当房间拖动开始时的回调。
     *
     * @param room 被拖动的房间对象。
     * @param event 拖动开始时的触摸事件。
     */
    fun onRoomDragStart(room: Room, event: MotionEvent)

    /**
     * 当房间被拖动时的回调。
     *
     * @param room 被拖动的房间对象。
     * @param event 当前的触摸事件。
     */
    fun onRoomDragged(room: Room, event: MotionEvent)

    /**
     * 更新房间覆盖层内容，用于动态变化后重绘。
     */
    fun updateTextSize()

    /**
     * 判断房间是否可以被选中。
     *
     * @param room 待判断的房间对象。
     * @return true表示可选，false表示不可选。
     */
    fun isRoomSelectable(room: Room): Boolean

    /**
     * 绘制房间相关的覆盖内容。
     *
     * @param canvas 绘图使用的画布。
     * @param room 当前需要绘制的房间对象。
     * @param scale 当前地图的缩放比例。
     */
    fun draw(canvas: Canvas, room: Room, scale: Float)

    /**
     * 当房间区域被按下时的回调。
     *
     * @param room 被按下的房间对象。
     * @param e 触摸事件。
     * @return 如果事件已处理，则返回 true，否则 false。
     */
    fun onRoomTouchDown(room: Room, e: MotionEvent): Boolean

    /**
     * 当房间区域被抬起时的回调。
     *
     * @param room 被按下的房间对象。
     * @param e 触摸事件。
     * @return 如果事件已处理，则返回 true，否则 false。
     */
    fun onRoomTouchUp(room: Room, e: MotionEvent): Boolean

    /**
     * 当房间区域发生滚动事件时的回调。
     *
     * @param room 当前接收事件的房间对象。
     * @param e1 滚动事件开始的触摸事件。
     * @param e2 当前触摸事件。
     * @param distanceX 水平移动距离。
     * @param distanceY 垂直移动距离。
     * @return 如果事件已处理，则返回 true，否则 false。
     */
    fun onRoomScroll(
        room: Room,
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean
}
