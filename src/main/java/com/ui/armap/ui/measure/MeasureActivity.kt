/*
 * Runs an AR room-measuring screen: toolbar buttons call into a SceneManager, and the
 * SceneManager.Listener callbacks update the views. onCreate checks device support, finds the
 * CustomArFragment, builds the SceneManager with this activity as its listener and registers it as
 * a lifecycle observer, then attaches the click handlers. Callback data drives the GraphicOverlay,
 * the Group views and the PolygonView. Confirming the exit dialog returns the room data to the
 * caller as a RESULT_OK result.
 */
package com.ui.armap.ui.measure

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import app.logging.Logger
import app.resources.BaseActivity

import com.ui.armap.LayoutIds
import com.ui.armap.ViewIds
import com.ui.armap.geometry.SceneformSupportChecker
import com.ui.armap.ui.measure.detector.DetectedObjectResult
import com.ui.armap.ui.measure.detector.DetectionGraphic
import com.ui.armap.ui.measure.detector.GraphicOverlay
import com.ui.armap.ui.measure.node.MeasureSession
import com.ui.armap.ui.measure.view.PolygonView
import com.ui.armap.ui.measure.view.ScanCompletedDialog.ExitConfirmDialog
import com.ui.armap.ui.measure.view.ScanCompletedDialog.ConfirmCallback

class MeasureActivity : BaseActivity(), SceneManager.Listener {

    private lateinit var sceneManager: SceneManager

    override fun getLayoutId(): Int = LayoutIds.armap_activity_measure

    override fun isLightStatusBar(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 0. Check device support
        if (!SceneformSupportChecker.checkDeviceSupport(this)) return

        // 1. Initialize SceneManager ...
        val fm = (supportFragmentManager.findFragmentById(ViewIds.ux_fragment) as CustomArFragment)
        // Adding the manager as a lifecycle observer lets it receive this activity's lifecycle
        // events without explicit forwarding.
        sceneManager = SceneManager(this, fm, this).also {
            lifecycle.addObserver(it)
        }

        // 2. Events
        setupClickListeners()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen turns off device detection and deactivates the overlay, so no
        // detection boxes are active while paused.
        sceneManager.setDetectingDevice(false)
        findViewById<GraphicOverlay>(ViewIds.goOverlay).setActiveState(false)
    }

    // region >>>>>>>>>> View actions & callback <<<<<<<<<<<<
    private val saveRoomListener = View.OnClickListener {
        // A missing room name extra becomes an empty string before saving.
        val roomName = intent.getStringExtra("EXTRA_MEASURE_ROOM_NAME") ?: ""
        sceneManager.saveRoom(roomName)
    }

    /**
     * Installed on btnDone once walls are finished, replacing saveRoomListener, so a later tap
     * opens the exit dialog instead of saving again.
     */
    private val exitListener = View.OnClickListener {
        showExitDialog()
    }

    private fun setupClickListeners() {
        // addPoint(true) adds a corner and addPoint(false) adds a door point; tvAddDoor and
        // tvConfirmAddDoor both do the door action.
        findViewById<TextView>(ViewIds.tvAddCorner).setOnClickListener { sceneManager.addPoint(true) }
        findViewById<TextView>(ViewIds.tvAddDoor).setOnClickListener { sceneManager.addPoint(false) }
        findViewById<TextView>(ViewIds.tvConfirmAddDoor).setOnClickListener { sceneManager.addPoint(false) }
        findViewById<ImageView>(ViewIds.ivClose).setOnClickListener { finish() }
        findViewById<TextView>(ViewIds.btnDone).setOnClickListener(saveRoomListener)
        findViewById<ImageView>(ViewIds.ivUnDo).setOnClickListener { sceneManager.undo() }
        findViewById<TextView>(ViewIds.tvDetectDevice).setOnClickListener { sceneManager.setDetectingDevice(true) }
        findViewById<TextView>(ViewIds.btnAddDevice).setOnClickListener { sceneManager.addDevice() }
        findViewById<TextView>(ViewIds.btnCancel).setOnClickListener { sceneManager.setDetectingDevice(false) }
    }

    override fun onDetectionResults(results: List<DetectedObjectResult>) {
        // The overlay is cleared before each batch, so it shows only the latest results, and an
        // empty list leaves it blank.
        findViewById<GraphicOverlay>(ViewIds.goOverlay).clearGraphics()
        for (result in results) {
            findViewById<GraphicOverlay>(ViewIds.goOverlay).addGraphic(DetectionGraphic(findViewById(ViewIds.goOverlay), result))
        }
    }

    override fun setOverlayCameraSize(width: Int, height: Int) {
        findViewById<GraphicOverlay>(ViewIds.goOverlay).setImageInfo(width, height, false)
    }

    override fun updateToolbarState(canClose: Boolean, wallFinish: Boolean, isAddingDoor: Boolean, isAddingDevice: Boolean, useDroppedDevice: Boolean) {
        Logger.log("canClose: $canClose, wallFinish: $wallFinish, isAddingDoor: $isAddingDoor, isAddingDevice: $isAddingDevice")
        // The first toolbar update reveals undo and the polygon; before that, updatePolygon skips
        // its work.
        findViewById<ImageView>(ViewIds.ivUnDo).apply {
            if (visibility != VISIBLE) visibility = VISIBLE
        }
        findViewById<PolygonView>(ViewIds.polygonView).apply {
            if (visibility != VISIBLE) visibility = VISIBLE
        }
        when {
            wallFinish -> {
                findViewById<Group>(ViewIds.groupMakeRoom).visibility = View.GONE
                findViewById<Group>(ViewIds.groupMakeDoor).visibility = View.GONE
                findViewById<TextView>(ViewIds.btnDone).setOnClickListener(exitListener)
            }
            isAddingDoor -> {
                findViewById<TextView>(ViewIds.btnDone).visibility = if (canClose) VISIBLE else View.GONE
                findViewById<Group>(ViewIds.groupMakeRoom).visibility = View.GONE
                findViewById<Group>(ViewIds.groupMakeDoor).visibility = VISIBLE
            }
            else -> {
                findViewById<TextView>(ViewIds.btnDone).visibility = if (canClose) VISIBLE else GONE
                findViewById<Group>(ViewIds.groupMakeRoom).visibility = VISIBLE
                findViewById<Group>(ViewIds.groupMakeDoor).visibility = GONE
            }
        }


    }

    override fun updatePolygon(scanModel: MeasureSession, shouldClose: Boolean) {
        findViewById<PolygonView>(ViewIds.polygonView).apply {
            // This return exits updatePolygon, not just apply, so a hidden polygon keeps its old
            // data and shouldClose.
            if (visibility != VISIBLE) return
            this.shouldClose = shouldClose
            this.data = scanModel.toPointInfos()
        }
    }

    override fun getScreenCenter(): Point {
        val vw = findViewById<View>(android.R.id.content)
        // Integer halves of the content view size; for example, 1080 by 2201 gives (540, 1100).
        return Point(vw.width / 2, vw.height / 2)
    }

    override fun showExitDialog() {
        // The dialog gets the current room data and the polygon's points. onDone reads getRoomData
        // again when building the result intent, then finishes.
        ExitConfirmDialog.show(this, sceneManager.getRoomData(),
            findViewById<PolygonView>(ViewIds.polygonView).data, object : ConfirmCallback {
                override fun onDone() {
                    val toMainPage = Intent()
                    toMainPage.putExtra("EXTRA_MEASURE_ROOM_DATA", sceneManager.getRoomData())
                    setResult(Activity.RESULT_OK, toMainPage)
                    finish()
                }
            })
    }

    // endregion
}
