/*
 * Holds one measured point's scene node, its integer type code and an optional anchor node.
 */
package com.ui.armap.ui.measure.node

import com.google.ar.sceneform.Node

class MeasurePoint(
    val node: Node,
    val type: Int,
    var anchorNode: Node? = null
) {

    fun isWallPoint(): Boolean = type == 2

    fun isDoorPoint(): Boolean = type == 3
}
