/*
 * Routes map selections to a single OperationView by calling showItemView with a numeric code, the
 * selected object and handlerManager. Each show method only forwards the call, and nothing happens
 * while no view is attached.
 */
package com.ui.armap.ui.map.display.editing

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ui.armap.bean.ar.Corner
import com.ui.armap.bean.ar.Device
import com.ui.armap.bean.ar.Door
import com.ui.armap.bean.ar.Room
import com.ui.armap.bean.ar.SingleWall
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.operationview.OperationView

class OperationHandler(
    context: Context,
    private val handlerManager: MapDisplayComponents
) {

    lateinit var fragmentManager: FragmentManager

    var operationView: OperationView? = null
        set(value) {
            // The refresh is posted to the view's queue, so it runs after this setter has stored
            // the field and operationView is no longer null.
            value?.post {
                refreshOperationView()
            }
            field = value
        }


    fun showCorner(corner: Corner) {
        operationView?.showItemView(2, corner, handlerManager)
    }

    fun showDevice(device: Device) {
        operationView?.showItemView(5, device, handlerManager)
    }

    fun showDoor(door: Door) {
        operationView?.showItemView(6, door, handlerManager)
    }

    fun showRoom(room: Room) {
        operationView?.showItemView(3, room, handlerManager)
    }

    fun showSingleWall(singleWall: SingleWall) {
        operationView?.showItemView(
            4,
            singleWall,
            handlerManager
        )
    }

    fun refreshOperationView() {
        // With a room selected it shows that room under code 1. Otherwise it passes code 0 with a
        // null item.
        if (handlerManager.mapDataHandler.hasSelectedRoom()) {
            operationView?.showItemView(
                1,
                handlerManager.mapDataHandler.selectedRoom,
                handlerManager
            )
        } else {
            operationView?.showItemView(
                0,
                null,
                handlerManager
            )
        }
    }
}
