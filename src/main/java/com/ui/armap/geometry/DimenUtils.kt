/*
 * Stateless helpers that convert dp to pixels using the display density and compute the Euclidean
 * distance between two Sceneform points.
 */
package com.ui.armap.geometry

import android.content.Context
import com.google.ar.sceneform.math.Vector3
import kotlin.math.sqrt

object DimenUtils {

@JvmStatic
fun dpToPx(context: Context, value: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds halves up for positive values, e.g. 10dp at density 2.75
    // gives 27.5 + 0.5, which becomes 28.
    return (value * scale + 0.5f).toInt()
}

@JvmStatic
fun distance(start: Vector3, end: Vector3): Double {
    val dx = start.x - end.x
    val dy = start.y - end.y
    val dz = start.z - end.z
    return sqrt((dx * dx + dy * dy + dz * dz).toDouble())
}
}
