/*
 * Two float offsets along X and Z. Room keeps them out of its parcel.
 */
package com.ui.armap.bean.ar

interface SupportTranslateItem {
    var distanceX: Float
    var distanceZ: Float
}
