package com.ui.armap.ui.measure

import android.content.Context
import android.graphics.Point
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.math.Vector3
import com.ui.armap.bean.ar.Room
import com.ui.armap.ui.measure.detector.DetectedObjectResult
import com.ui.armap.ui.measure.node.MeasureSession

/**
 * Runs a room measurement on the AR scene of the measure screen: points are placed where the
 * screen centre hits a tracked plane (corners and door points), undone, and saved as a Room. The
 * listener (the screen) shows the state.
 */
class SceneManager(
    private val context: Context,
    private val arFragment: CustomArFragment,
    private val listener: Listener
) : DefaultLifecycleObserver {

    interface Listener {
        fun onDetectionResults(results: List<DetectedObjectResult>)
        fun setOverlayCameraSize(width: Int, height: Int)
        fun updateToolbarState(canClose: Boolean, wallFinish: Boolean, isAddingDoor: Boolean, isAddingDevice: Boolean, useDroppedDevice: Boolean)
        fun updatePolygon(scanModel: MeasureSession, shouldClose: Boolean)
        fun getScreenCenter(): Point
        fun showExitDialog()
    }

    private val measureSession = MeasureSession()
    private val renderer = MeasureRenderer()
    private var isDetectingDevice = false
    private var roomData: Room? = null

    fun getRoomData(): Room? = roomData

    /** Adds a corner (isWall) or a door point where the screen centre hits a plane; nothing is added without a hit. */
    fun addPoint(isWall: Boolean) {
        if (roomData != null) return
        val sceneView = arFragment.arSceneView ?: return
        val center = listener.getScreenCenter()
        val hit = sceneView.arFrame?.hitTest(center.x.toFloat(), center.y.toFloat())?.firstOrNull() ?: return
        val pose = hit.hitPose
        measureSession.addPoint(Vector3(pose.tx(), pose.ty(), pose.tz()), isWall, sceneView, renderer)
        notifyState(false)
    }

    fun undo() {
        val removed = measureSession.getLastPoint() ?: return
        removed.node.setParent(null)
        if (removed.node.parent == null && removed.anchorNode != null) removed.anchorNode?.setParent(null)
        roomData = null
        notifyState(false)
    }

    /** Closes the outline into a room named roomName (needs enough points) and asks to leave with it. */
    fun saveRoom(roomName: String) {
        if (!measureSession.hasEnoughPoints()) return
        roomData = measureSession.buildRoom(roomName)
        listener.updateToolbarState(true, true, false, isDetectingDevice, false)
        listener.updatePolygon(measureSession, true)
        listener.showExitDialog()
    }

    fun setDetectingDevice(detecting: Boolean) {
        isDetectingDevice = detecting
        if (!detecting) listener.onDetectionResults(emptyList())
        notifyState(false)
    }

    /** Adds a device at the screen centre while detecting (needs a plane hit, like a point). */
    fun addDevice() {
        if (!isDetectingDevice) return
        val sceneView = arFragment.arSceneView ?: return
        val center = listener.getScreenCenter()
        val hit = sceneView.arFrame?.hitTest(center.x.toFloat(), center.y.toFloat())?.firstOrNull() ?: return
        AnchorNode(hit.createAnchor()).setParent(sceneView.scene)
        setDetectingDevice(false)
    }

    private fun notifyState(shouldClose: Boolean) {
        listener.updateToolbarState(
            measureSession.hasEnoughPoints(),
            roomData != null,
            measureSession.isLastPointDoor(),
            isDetectingDevice,
            false
        )
        listener.updatePolygon(measureSession, shouldClose)
    }

    override fun onPause(owner: LifecycleOwner) {
        isDetectingDevice = false
    }
}
