/*
 * Moves the map view so that a chosen room fills the screen, and later back to the untransformed
 * view, by animating the view's canvas operation values. focusRoom marks the room as the edited
 * selection and computes an x offset, y offset and scale that fit the room's bounds. It then tells
 * the focus listener and animates. unfocusRoom passes the room to the operation handler's
 * showRoom, clears the selection and animates to offset zero and scale one. Both go through
 * animateTo, which clears the action handler first.
 */
package com.ui.armap.ui.map.display.editing

import android.animation.ValueAnimator
import android.content.Context
import com.ui.armap.bean.ar.Room
import com.ui.armap.geometry.DimenUtils
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.model.MapGeometry
import kotlin.math.min

/**
 * @description 聚焦到某个房间
 */
class CanvasFocus(
    private val context: Context,
    val handlerManager: MapDisplayComponents,
) {

    interface FocusListener {

        /**
         * 聚焦到某个房间时回调
         */
        fun onFocus(room: Room?)

        /**
         * 取消缩放
         */
        fun onUnfocus()
    }

    private val animDuration = 500L

    /**
     * Interpolates linearly from the current values to the target over animDuration, writing into
     * the array from getCanvasOperation and setting it back on each frame. Index 0 and 1 are
     * offsets and index 2 is the scale. A null target, which comes from a room without corners,
     * starts no animation.
     */
    private fun animateTo(target: FloatArray?) {
        if (target == null) {
            return
        }
        handlerManager.actionHandler.clear()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = animDuration
        val canvasOperation = handlerManager.view.getCanvasOperation()
        val startTranslateX = canvasOperation[0]
        val startTranslateY = canvasOperation[1]
        val startScale = canvasOperation[2]
        animator.addUpdateListener {
            val progress = it.animatedValue as Float
            canvasOperation[0] = startTranslateX + progress * (target[0] - startTranslateX)
            canvasOperation[1] = startTranslateY + progress * (target[1] - startTranslateY)
            canvasOperation[2] = startScale + progress * (target[2] - startScale)
            handlerManager.view.setCanvasOperation(canvasOperation)
            handlerManager.view.invalidateView()
        }
        animator.start()
    }

    private fun computeFitMatrix(context: Context, room: Room, screenW: Int, screenH: Int): FloatArray? {
        if (room.dimensions == null || room.dimensions!!.corners == null) {
            return null
        }
        val roomFrame = MapGeometry.GeometryUtils.computeBounds(room)
        val roomW = roomFrame.maxX - roomFrame.minX
        val roomH = roomFrame.maxZ - roomFrame.minZ
        // Leaves a 30dp margin on each side across and 120dp above and below, and the smaller
        // ratio wins so the whole room fits. Example: a 1080 by 1920 view at 3px per dp and a 9 by
        // 20 room give min(900/9, 1200/20) = 60.
        val scale = min((screenW - DimenUtils.dpToPx(context, 30f) * 2) / roomW, (screenH - DimenUtils.dpToPx(context, 120f) * 2) / roomH).toFloat()
        val matrix = floatArrayOf(0f, 0f, scale)
        val transform = android.graphics.Matrix()
        transform.setScale(scale, scale)
        val corner = floatArrayOf(roomFrame.minX.toFloat(), roomFrame.minZ.toFloat())
        transform.mapPoints(corner)
        roomFrame.minX = corner[0].toDouble()
        roomFrame.minZ = corner[1].toDouble()
        // Only scaling was applied to the corner, so minX now holds minX times scale. With minX 1,
        // scale 60 and room width 9 this gives 540 - 270 - 60 = 210, which puts the room from 270
        // to 810, centred on 540.
        matrix[0] = (screenW / 2 - roomW * scale / 2 - roomFrame.minX).toFloat()
        matrix[1] = (screenH / 2 - roomH * scale / 2 - roomFrame.minZ).toFloat()

        return matrix
    }

    fun focusRoom(room: Room) {
        // Focusing the already selected room again does nothing, so a running animation is not
        // restarted.
        if (handlerManager.mapDataHandler.selectedRoom == room) {
            return
        }
        handlerManager.mapDataHandler.selectedRoom = room
        handlerManager.mapDataHandler.selectedRoom!!.isInEditState = true
        handlerManager.operationHandler.refreshOperationView()
        val matrix = computeFitMatrix(context,room, handlerManager.view.getWidth(), handlerManager.view.getHeight())
        handlerManager.listenerRegistry.focusListener?.onFocus(room)
        animateTo(matrix)
    }

    fun unfocusRoom() {
        if (handlerManager.mapDataHandler.selectedRoom == null) {
            return
        }
        val matrix = floatArrayOf(0f, 0f, 1f)
        handlerManager.operationHandler.showRoom(handlerManager.mapDataHandler.selectedRoom!!)
        handlerManager.mapDataHandler.selectedRoom!!.isInEditState = false
        handlerManager.mapDataHandler.selectedRoom = null
        handlerManager.listenerRegistry.focusListener?.onUnfocus()
        animateTo(matrix)
    }

}
