package com.ui.armap.ui.map.display.transform

/** The map geometry helpers under the name ModelLoader imports. */
typealias MapGeometry = com.ui.armap.ui.map.display.model.MapGeometry
