package com.ui.armap.ui.map.display.editing

import com.ui.armap.ui.map.display.operationview.item.SelectRoomView

/**
 * @description 内部使用的监听集合。方便取销毁，排查
 */
class ListenerHolder {

    /**
     * @description 选择指定的房间时回调給上层
     */
    var roomSelectListener: SelectRoomView.RoomSelectListener? = null

    /**
     * @description 编辑状态下，获取当前编辑记录的数量回调到上层。
     */
    var sizeListener: EditHistory.StackSizeListener? = null

    /**
     * @description 编辑状态下，聚焦到某个房间时回调到上层
     */
    var focusListener: CanvasFocus.FocusListener? = null
}
