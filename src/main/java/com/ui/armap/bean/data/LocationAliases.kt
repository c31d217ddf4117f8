package com.ui.armap.bean.data

/** A device's floor and location objects: the same location record (level, name, unique_id, up_id ...). */
typealias Floor = DeviceLocation

typealias Location = DeviceLocation
