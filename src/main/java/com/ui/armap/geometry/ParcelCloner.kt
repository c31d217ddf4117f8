package com.ui.armap.geometry

import android.view.MotionEvent

/** Copies of touch events the map keeps after the framework recycles the originals. */
object ParcelCloner {
    @JvmStatic
    fun copy(event: MotionEvent?): MotionEvent? = event?.let { MotionEvent.obtain(it) }
}
