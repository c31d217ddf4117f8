/*
 * A segment with Double2 start and end points, kept intact under code shrinking.
 */
package com.ui.armap.ui.utils.data

import android.renderscript.Double2
import androidx.annotation.Keep

@Keep
data class VectorDouble2(
    val start: Double2,
    val end: Double2,
) {
}
