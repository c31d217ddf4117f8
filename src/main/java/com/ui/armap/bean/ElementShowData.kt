/*
 * Holds element visibility: one global switch plus per-type hidden entries.
 */
package com.ui.armap.bean

/**
 * 元素显示数据类
 */
data class ElementShowData(
    /**
     * 全局元素显示开关
     */
    var showElement: Boolean = true,
    /**
     * 地图配置中隐藏的元素
     * key：元素类型
     * value：隐藏状态
     */
    var hideMap: Map<String, String> = emptyMap()
) {
    /**
     * 判断元素是否被隐藏
     */
    fun isHide(type: String): Boolean {
        // Only key presence counts; for example, "wall" to "false" still hides "wall".
        return !showElement || hideMap.containsKey(type)
    }
}
