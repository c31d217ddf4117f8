package com.privovio.basebusiness.ui.tablayout

import android.graphics.Color
import android.view.Gravity

/**
 * Holds the configuration of a badge view.
 *
 */
data class TabBadgeConfig(

    var badgeText: String? = null,

    var badgeGravity: Int = Gravity.CENTER,

    var badgeSolidColor: Int = Color.RED,

    var badgeTextColor: Int = Color.WHITE,

    var badgeTextSize: Float = 12F * UserComponent.density(),

    var badgeCircleRadius: Int = 4 * UserComponent.densityInt(),

    var badgeRadius: Int = 10 * UserComponent.densityInt(),

    var badgeOffsetX: Int = 0,

    var badgeOffsetY: Int = 0,

    var badgeCircleOffsetX: Int = 0,

    var badgeCircleOffsetY: Int = 0,

    /**
     * Badge padding.
     */
    var badgePaddingLeft: Int = 4 * UserComponent.densityInt(),

    var badgePaddingRight: Int = 4 * UserComponent.densityInt(),

    var badgePaddingTop: Int = 0,

    var badgePaddingBottom: Int = 0,

    /**
     * Which child ChildView of the current tab will be used as the anchor for the badge.
     */
    var badgeAnchorChildIndex: Int = -1,

    var badgeIgnoreChildPadding: Boolean = true

)
