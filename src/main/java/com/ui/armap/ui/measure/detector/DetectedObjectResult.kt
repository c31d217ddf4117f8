package com.ui.armap.ui.measure.detector

/** A device the detector found in the camera image: its label, confidence and centre (image pixels). */
data class DetectedObjectResult(
    val confidence: Float,
    val label: String,
    val centerCoordinate: Pair<Int, Int>
)
