package com.google.ar.core.examples.java.ml.classification.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import java.io.ByteArrayOutputStream

object ImageUtils {
    /**
     * Rotate Bitmap by rotation degree
     */
    fun rotateBitmap(bitmap: Bitmap, rotation: Int): Bitmap {
        // For 90 or 270 degrees the new bitmap's width and height are swapped; false skips
        // bilinear filtering.
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        return Bitmap.createBitmap(
            bitmap, 0, 0,
            bitmap.width, bitmap.height, matrix, false
        )
    }

    /**
     * Maps the point (first, second) in an image of the given width and height
     * to its position after the image is rotated by [imageRotation] degrees
     * (0, 90, 180 or 270).
     */
    fun Pair<Int, Int>.rotateCoordinates(
        width: Int,
        height: Int,
        imageRotation: Int,
    ): Pair<Int, Int> =
        when (imageRotation) {
            0 -> Pair(first, second)
            // Example: width 100, point (10, 20) at 90 maps to (20, 90). Any other angle throws
            // IllegalStateException.
            90 -> Pair(second, width - first)
            180 -> Pair(width - first, height - second)
            270 -> Pair(height - second, first)
            else -> error("Invalid imageRotation $imageRotation")
        }

    fun Bitmap.toByteArray(): ByteArray =
        ByteArrayOutputStream().use {
            // Quality 100 is the highest JPEG setting; use closes the stream once the bytes are
            // copied.
            this.compress(Bitmap.CompressFormat.JPEG, 100, it)
            it.toByteArray()
        }
}
