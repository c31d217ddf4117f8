package com.ui.armap.ui.map.display.element.handler.door.annotation

/** The scaled-size marker under the name ModelLoader imports (one annotation, see view.scale.DpValue). */
typealias DpValue = com.ui.armap.ui.map.display.element.handler.view.scale.DpValue
