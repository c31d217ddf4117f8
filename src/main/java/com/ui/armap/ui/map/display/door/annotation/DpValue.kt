package com.ui.armap.ui.map.display.door.annotation

/** The scaled-size marker under the name RoomLabel imports (one annotation, see view.scale.DpValue). */
typealias DpValue = com.ui.armap.ui.map.display.element.handler.view.scale.DpValue
