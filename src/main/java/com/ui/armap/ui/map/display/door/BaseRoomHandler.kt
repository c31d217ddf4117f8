/*
 * Supplies room overlay handlers with do-nothing RoomOverlay callbacks, which return false where a
 * boolean is expected, so a subclass overrides only the events it handles. It also adds selection
 * helpers over lists of SupportSelectItem: each item's region, filled by setRegionFromPath, is
 * what hitTest checks the touch point against, and selectItemAt, anyHit and the flag helpers all
 * build on that test.
 */
package com.ui.armap.ui.map.display.door

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.view.MotionEvent
import com.ui.armap.bean.ar.Room
import com.ui.armap.bean.ar.SupportSelectItem
import com.ui.armap.ui.map.display.MapDisplayComponents

open class BaseRoomHandler(context: Context, handlerManager: MapDisplayComponents) : RoomOverlay {
    override fun draw(canvas: Canvas, room: Room, scale: Float) {
    }

    override fun updateTextSize() {
    }

    override fun onRoomDragStart(room: Room, motionEvent: MotionEvent) {
    }

    override fun onRoomDragged(room: Room, motionEvent: MotionEvent) {
    }

    override fun isRoomSelectable(room: Room): Boolean {
        return false
    }

    override fun onRoomTouchDown(room: Room, motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onRoomTouchUp(room: Room, motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onRoomScroll(room: Room, startedMotionEvent: MotionEvent, currentMotionEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onRoomRemoved(room: Room) {
    }

    override fun onRoomSelected(room: Room) {
    }

    override fun onScaleChanged(newScale: Double) {
    }

    fun clearSelection(list: List<SupportSelectItem>?) {
        list?.forEach {
            it.isSelected = false
        }
    }

    /**
     * Walks the whole list: only the first item in list order whose region holds the point is
     * selected and returned, and every other item, later hits included, is cleared. With two
     * overlapping doors both hit, the earlier one wins. A null list returns null and changes
     * nothing.
     */
    fun selectItemAt(list: List<SupportSelectItem>?, motionEvent: MotionEvent): SupportSelectItem? {
        var selectedDoor: SupportSelectItem? = null
        var hasSelected = false
        list?.forEach {
            if (!hasSelected && hitTest(it, motionEvent)) {
                hasSelected = true
                selectedDoor = it
                it.isSelected = true
            } else {
                it.isSelected = false
            }
        }
        return selectedDoor
    }

    /**
     * Bounds are rounded outward so the clip fully covers the path; Region.setPath keeps only what
     * lies inside the clip, so a smaller clip would cut off edge pixels.
     */
    fun setRegionFromPath(path: Path, supportSelectItem: SupportSelectItem) {
        val rectF = RectF()
        path.computeBounds(rectF, true)
        supportSelectItem.region.setPath(path, Region(Rect().apply { rectF.roundOut(this) }))
    }

    fun hasSelection(list: List<SupportSelectItem>?): Boolean {
        list?.forEach {
            if (it.isSelected) {
                return true
            }
        }
        return false
    }

    /**
     * Touch coordinates are truncated, so x 10.9 tests pixel column 10.
     */
    fun hitTest(supportSelectItem: SupportSelectItem, motionEvent: MotionEvent): Boolean {
        return supportSelectItem.region.contains(motionEvent.x.toInt(), motionEvent.y.toInt())
    }

    /**
     * Unlike selectItemAt, this leaves every isSelected flag as it is.
     */
    fun anyHit(list: List<SupportSelectItem>?, motionEvent: MotionEvent): Boolean {
        list?.forEach {
            if (hitTest(it, motionEvent)) {
                return true
            }
        }
        return false
    }

}
