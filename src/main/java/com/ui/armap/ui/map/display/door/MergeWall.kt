/*
 * Wall segment between two corner ids in the x/z plane, whose slope angle is computed from its
 * endpoints unless given.
 */
package com.ui.armap.ui.map.display.door

import android.renderscript.Double2

import com.ui.armap.bean.ar.Corner
import com.ui.armap.geometry.GeometryUtils

data class MergeWall(
    val start: Double2,
    val end: Double2,
    val startId:String,
    val endId:String,
    val angle: Double = GeometryUtils.slopeAngle(start.x, start.y, end.x, end.y)
) {
    /**
     * Corner z becomes the point's y; a null x or z throws, and a null id becomes empty.
     */
    constructor(start: Corner, end: Corner) : this(Double2(start.x!!,start.z!!),Double2(end.x!!,end.z!!),start.id?:"",end.id?:"")
}
