/*
 * Pairs a scene node with the device it stands for.
 */
package com.ui.armap.ui.measure.node

import com.google.ar.sceneform.Node
import com.ui.armap.bean.ar.Device

class DeviceNode(
    val node: Node,
    val device: Device
)
