/*
 * Non-interactive map view that draws the same helpers under an identity matrix, built with
 * isRoomType true. It has no touch handling, and its MapCanvasTarget pan and zoom methods do
 * nothing. Only setMapModel and setSetupDoors feed it data, both through post.
 */
package com.ui.armap.ui.map.display

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.values
import com.ui.armap.bean.ar.MapModel
import com.ui.armap.bean.data.Door
import app.core.log.AnalyticsTracker

class MapDisplayViewSimple @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), MapCanvasTarget {

    private val logger = AnalyticsTracker.getInstance().getLogger("ui", "MapDisplayView")

    private val components = MapDisplayComponents(context, this, true)
    private val interactionHandler = components.interactionHandler
    /**
     * Never changed, so every draw passes scale 1.
     */
    private val matrix = Matrix()

    init {
        // 使用软件绘制层
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        logger.debug("canvas onDraw start")
        try {
            // 这里拿到 matix画笔 进行画画
            interactionHandler.onDraw(canvas, matrix.values()[Matrix.MSCALE_X])
        } catch (e: Exception) {
            logger.error(e)
        }
        logger.debug("canvas onDraw end")
    }

    /**
     * Rebuilds the loaders before setting the model, so a new model does not reuse the previous
     * loaders; null is ignored.
     */
    fun setMapModel(mapModel: MapModel?) {
        post {
            if (mapModel != null) {
                components.resetLoaders()
                components.mapDataHandler.mapModel = mapModel
                components.mapDataHandler.recordMapModel()
                invalidate()
            }
        }
    }

    fun setSetupDoors(doors: List<Door>?) {
        post {
            components.setupDoorHandler.setDoors(doors)
        }
    }

    override fun setScale(scale: Float) {
    }

    /**
     * Three zeros, since this view has no pan or zoom state to report.
     */
    override fun getCanvasOperation(): FloatArray {
        return FloatArray(3)
    }

    override fun setCanvasOperation(floatArray: FloatArray) {
    }

    override fun invalidateView() {
        invalidate()
    }

    override fun getFloorName() = ""
}
