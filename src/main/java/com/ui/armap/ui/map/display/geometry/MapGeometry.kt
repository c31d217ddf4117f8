package com.ui.armap.ui.map.display.geometry

/** The map geometry helpers under the name RoomRotateHandler and RoomMerger import. */
typealias MapGeometry = com.ui.armap.ui.map.display.model.MapGeometry
