/*
 * Contract a map view implements so map helpers can read and set its pan and zoom, read its floor
 * name and size, and ask for a redraw.
 */
package com.ui.armap.ui.map.display

interface MapCanvasTarget {
    /**
     * 设置当前显示比例
     */
    fun setScale(scale: Float)

    /**
     * 当前画布操作值
     */
    fun getCanvasOperation(): FloatArray

    /**
     * 设置当前画布操作值
     */
    fun setCanvasOperation(floatArray: FloatArray)

    /**
     * 当前显示的楼层名称
     */
    fun getFloorName(): String?

    /**
     * 页面宽度
     */
    fun getWidth(): Int

    /**
     * 页面高度
     */
    fun getHeight(): Int

    /**
     * 重绘视图
     */
    fun invalidateView()
}
