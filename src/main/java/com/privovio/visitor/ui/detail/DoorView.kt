/*
 * Inflates one door row for a visitor's detail screen and fills its icon and title from a
 * SpotDetail according to its spot type. Door groups and doors prefix the spot name with the site
 * name when one is present, and locations show only the spot name.
 */
package com.privovio.visitor.ui.detail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.privovio.basebusiness.helpers.DoorResources
import com.privovio.data.models.visitor.SpotDetail
import com.privovio.visitor.DrawableIds
import com.privovio.visitor.LayoutRes
import com.privovio.visitor.ViewIds

class DoorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(LayoutRes.visitor_detail_door_item, this, true)
    }

    fun setSpotDetail(spot: SpotDetail) {
        // Any other spotType matches no branch, which leaves the icon and name as the layout
        // inflated them or as an earlier call set them.
        when (spot.spotType) {
            "door_group" -> {
                (findViewById<View>(ViewIds.ivAvatar) as ImageView).setImageResource(DrawableIds.ic_door_group_26dp)
                // For example, siteName "HQ" and spotName "Lobby" give "HQ - Lobby", while a null
                // or empty siteName gives just "Lobby".
                if (!TextUtils.isEmpty(spot.siteName)) {
                    (findViewById<View>(ViewIds.tvName) as TextView).text = spot.siteName + " - " + spot.spotName
                } else {
                    (findViewById<View>(ViewIds.tvName) as TextView).text = spot.spotName
                }
            }
            "door" ->{
                (findViewById<View>(ViewIds.ivAvatar) as ImageView).setImageResource(DoorResources.getDoorIcon26(spot.location?.doorType))
                if (!TextUtils.isEmpty(spot.siteName)) {
                    (findViewById<View>(ViewIds.tvName) as TextView).text = spot.siteName + " - " + spot.spotName
                } else {
                    (findViewById<View>(ViewIds.tvName) as TextView).text = spot.spotName
                }
            }
            "location" -> {
                (findViewById<View>(ViewIds.ivAvatar) as ImageView).setImageResource(DrawableIds.ic_door_group_system_26dp)
                (findViewById<View>(ViewIds.tvName) as TextView).text = spot.spotName
            }
        }
    }
}
