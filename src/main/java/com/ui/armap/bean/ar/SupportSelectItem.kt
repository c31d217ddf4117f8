/*
 * Selection flag plus the Region used to hit-test the item.
 */
package com.ui.armap.bean.ar

import android.graphics.Region

interface SupportSelectItem {
    var isSelected: Boolean
    var region: Region
}
