package com.ui.armap.ui.map.display.element.handler.view.scale

/**
 * Marks a size field of a room overlay that is given in screen pixels at scale 1: RoomViewController
 * multiplies every marked Int/Float/Double field by the map scale (skipping those with
 * isIgnoreInverseScale when it scales back).
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class DpValue(val isIgnoreInverseScale: Boolean = false)
