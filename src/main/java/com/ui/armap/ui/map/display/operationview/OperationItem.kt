package com.ui.armap.ui.map.display.operationview

import com.ui.armap.bean.ar.SupportSelectItem

/**
 * 操作View抽象，每种类型的物体都有各自的独占栏
 */
interface OperationItem {
    // 数据绑定
    fun bindItem(item: SupportSelectItem?)
}
