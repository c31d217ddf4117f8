/*
 * Draws a rotation handle over the centre of a selected room and turns scrolls that start on its
 * left or right arrow into rotations of the room geometry. draw places the bitmap with the shared
 * matrix and, while the room is unrotated, maps the arrow boxes into the room's arrow regions.
 * onRoomScroll tests those regions and rotates the room about its centre, snapping small leftover
 * angles, and onRoomRemoved records any net turn and resets the rotation state.
 */
package com.ui.armap.ui.map.display.door

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import com.ui.armap.DrawableIds
import com.ui.armap.bean.ar.Room
import com.ui.armap.geometry.DimenUtils
import com.ui.armap.geometry.GeometryUtils2
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.geometry.MapGeometry
import java.lang.ref.SoftReference
import kotlin.math.abs

class RoomRotateHandler(val context: Context, val handlerManager: MapDisplayComponents) : BaseRoomHandler(context, handlerManager) {

    /**
     * Soft references let the garbage collector drop the scaled bitmaps; the loaders decode again
     * whenever get() returns null.
     */
    private var rotatingBitmapCache: SoftReference<Bitmap>? = null
    private var prepareBitmapCache: SoftReference<Bitmap>? = null

    private val arrowSize = DimenUtils.dpToPx(context, 260f)
    /**
     * Half the bitmap side, used as the bitmap-local pivot; draw shadows it with the room centre
     * and reaches it as this.center.
     */
    private val center = arrowSize / 2

    private val paint = Paint()
    private val matrix = Matrix()

    /**
     * Arrow hit boxes in bitmap pixels: the left spans x 0 to 15% of the side and the right 85% to
     * 100%, both 30% tall and vertically centred. If arrowSize is 780, the left box is x 0..117, y
     * 273..507.
     */
    private val arrowWidth = arrowSize * 0.15f
    private val arrowHeight = arrowSize * 0.3f

    ///////////////////////////////////////////////////////////////////////////
    // init
    ///////////////////////////////////////////////////////////////////////////

    init {
        paint.isAntiAlias = true
    }

    ///////////////////////////////////////////////////////////////////////////
    // public methods
    ///////////////////////////////////////////////////////////////////////////

    override fun draw(canvas: Canvas, room: Room, scale: Float) {
        val center = room.dimensions?.centerOfGravity ?: return
        // The handle shows only for a selected room outside edit state with no pending distanceX
        // or distanceZ; otherwise both regions are emptied so stale arrows cannot be hit.
        if (room.isSelected && !room.isInEditState && room.distanceX == 0f && room.distanceZ == 0f) {
            matrix.reset()
            val bitmap = if (room.roomRotateDegree != 0f) {
                loadRotatingBitmap()
            } else {
                loadPrepareBitmap()
            }

            val propScale = 1f / scale
            // The bitmap's middle is moved onto the room centre, which then pivots rotation and
            // scale; at scale 2 the bitmap spans half its pixel size in canvas units.
            matrix.setTranslate((center.x - this.center).toFloat(), (center.y - this.center).toFloat())
            matrix.postRotate(room.roomRotateDegree, center.x.toFloat(), center.y.toFloat())
            matrix.postScale(propScale, propScale, center.x.toFloat(), center.y.toFloat())
            // Regions are refreshed only while the room is unrotated, so during a rotation they
            // stay where the arrows were when it began, which is where onRoomScroll tests the
            // start point.
            if (room.roomRotateDegree == 0f) {
                updateArrowRegions(room)
            }
            canvas.drawBitmap(bitmap, matrix, paint)
        } else {
            room.roomRotateLeftArrowRegion.setEmpty()
            room.roomRotateRightArrowRegion.setEmpty()
        }
    }

    override fun onRoomDragged(room: Room, motionEvent: MotionEvent) {
        room.isDownInRotateArrowRegion = hitRotateArrow(room, motionEvent)
    }

    override fun onRoomScroll(room: Room, startedMotionEvent: MotionEvent, currentMotionEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // Both tests use the gesture's first event, so the scroll keeps rotating even after the
        // finger leaves the arrow.
        val hitLeft = hitLeftArrow(room, startedMotionEvent)
        val hitRight = hitRightArrow(room, startedMotionEvent)
        val dimensions = room.dimensions
        if ((hitLeft || hitRight) && dimensions != null) {
            val center = dimensions.centerOfGravity ?: return false
            // Angle at the centre between its +x direction and the current touch; the right arrow
            // lies on +x at zero rotation and the left lies opposite, so 180 is taken off and a
            // touch straight left of the centre means no turn.
            var angle = GeometryUtils2.signedAngleDegrees(
                center.x.toDouble(),
                center.y.toDouble(),
                (center.x + 1).toDouble(),
                center.y.toDouble(),
                currentMotionEvent.x.toDouble(),
                currentMotionEvent.y.toDouble()
            )
            if (hitLeft) {
                angle -= 180
            }
            // A local matrix keeps draw's matrix intact. It first undoes the net rotation already
            // applied, roomRotateDegree minus the fix, then applies the new angle: with degree 30
            // and fix 2 the room sits at 28, is turned by -28 and then by the new angle.
            val matrix = Matrix()
            matrix.setRotate(
                -room.roomRotateDegree + room.roomRotateDegreeFix,
                center.x.toFloat(),
                center.y.toFloat()
            )
            room.roomRotateDegree = angle.toFloat()
            matrix.postRotate(room.roomRotateDegree, center.x.toFloat(), center.y.toFloat())
            MapGeometry.transforms.applyMatrix(room, matrix, false)

            val area = GeometryUtils2.getAreaMinDegree(room.dimensions!!.corners!!)
            // a small remaining angle is rotated back and kept as the fix
            if (abs(area) < 5) {
                matrix.reset()
                // Storing the snapped amount lets the next scroll step undo it along with
                // roomRotateDegree; a value of 3 turns the room by -3 and sets the fix to 3.
                room.roomRotateDegreeFix = area.toFloat()
                matrix.postRotate(
                    -room.roomRotateDegreeFix,
                    room.dimensions!!.centerOfGravity!!.x.toFloat(),
                    room.dimensions!!.centerOfGravity!!.y.toFloat()
                )
                MapGeometry.transforms.applyMatrix(room, matrix, false)
            } else {
                room.roomRotateDegreeFix = 0f
            }
            return true
        }
        return false
    }

    override fun onRoomRemoved(room: Room) {
        // Only a net turn counts: degree 3 snapped back by fix 3 records nothing, while any other
        // difference drops the room's pairs and pushes a map snapshot.
        if (room.roomRotateDegreeFix - room.roomRotateDegree != 0f) {
            handlerManager.stateHandler.removeRoomPairs(room)
            handlerManager.actionHandler.pushMapSnapshot()
        }
        room.roomRotateDegree = 0f
        room.roomRotateDegreeFix = 0f
    }

    ///////////////////////////////////////////////////////////////////////////
    // private methods
    ///////////////////////////////////////////////////////////////////////////


    // =============================================================================================
    // cached bitmaps
    // =============================================================================================
    private fun loadRotatingBitmap(): Bitmap {
        var bitmap = rotatingBitmapCache?.get()
        if (bitmap != null) return bitmap

        val decoded = BitmapFactory.decodeStream(context.resources.openRawResource(DrawableIds.armap_map_room_rotating))
        bitmap = Bitmap.createScaledBitmap(decoded, arrowSize, arrowSize, true)

        rotatingBitmapCache = SoftReference(bitmap)
        return bitmap
    }

    private fun loadPrepareBitmap(): Bitmap {
        var bitmap = prepareBitmapCache?.get()
        if (bitmap != null) return bitmap

        val decoded = BitmapFactory.decodeStream(context.resources.openRawResource(DrawableIds.armap_map_room_rotate_prepare))
        bitmap = Bitmap.createScaledBitmap(decoded, arrowSize, arrowSize, true)

        prepareBitmapCache = SoftReference(bitmap)
        return bitmap
    }

    // =============================================================================================
    // hit test
    // =============================================================================================
    private fun hitLeftArrow(room: Room, motionEvent: MotionEvent) = room.roomRotateLeftArrowRegion.contains(motionEvent.x.toInt(), motionEvent.y.toInt())

    private fun hitRightArrow(room: Room, motionEvent: MotionEvent) = room.roomRotateRightArrowRegion.contains(motionEvent.x.toInt(), motionEvent.y.toInt())

    private fun hitRotateArrow(room: Room, motionEvent: MotionEvent) = hitLeftArrow(room, motionEvent) || hitRightArrow(room, motionEvent)

    private fun updateArrowRegions(room: Room) {
        val rectF1 = RectF()
        rectF1.right = arrowWidth
        rectF1.top = center - arrowHeight / 2
        rectF1.bottom = center + arrowHeight / 2

        val rectF2 = RectF()
        rectF2.right = arrowSize.toFloat()
        rectF2.left = arrowSize - arrowWidth
        rectF2.top = center - arrowHeight / 2
        rectF2.bottom = center + arrowHeight / 2

        // Only called at zero rotation, so the matrix is just translate and scale and the mapped
        // boxes stay exact rectangles before being rounded outward into the regions.
        matrix.mapRect(rectF1)
        matrix.mapRect(rectF2)

        room.roomRotateLeftArrowRegion.set(Rect().apply { rectF1.roundOut(this) })
        room.roomRotateRightArrowRegion.set(Rect().apply { rectF2.roundOut(this) })
    }
}
