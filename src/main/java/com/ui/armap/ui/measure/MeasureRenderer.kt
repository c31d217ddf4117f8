package com.ui.armap.ui.measure

import com.google.ar.sceneform.rendering.ModelRenderable

/**
 * The marker models of a measurement: one for wall corners, one for door points. They are built
 * once and shared by every placed node.
 */
class MeasureRenderer {
    private val wallRenderable = ModelRenderable()
    private val doorRenderable = ModelRenderable()

    fun getWallRenderable(): ModelRenderable = wallRenderable

    fun getDoorRenderable(): ModelRenderable = doorRenderable
}
