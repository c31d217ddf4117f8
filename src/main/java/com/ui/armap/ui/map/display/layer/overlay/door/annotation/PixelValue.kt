package com.ui.armap.ui.map.display.layer.overlay.door.annotation

/** The scaled-size marker under the name DoorDisplayHandler imports (one annotation, see view.scale.DpValue). */
typealias PixelValue = com.ui.armap.ui.map.display.element.handler.view.scale.DpValue
