/*
 * Maps a site type string to a 40dp drawable resource. Null is treated as OTHER's value, and the
 * string is lowercased with the default locale. Anything that does not match the office,
 * hospitality or school value gets the other icon.
 */
package com.ui.location.ui.site

import androidx.annotation.DrawableRes
import com.ui.location.DrawableIds

class SiteTypeIconMapper {
    companion object {
        init {
            // Creates the shared instance when the class is loaded
            Holder.instance
        }

        @DrawableRes
        fun getIconRes(type: String?): Int {
            return when ((type ?: SiteTypes.SiteType.OTHER.value).toLowerCase()) {
                SiteTypes.SiteType.OFFICE.value -> DrawableIds.location_ic_site_type_office_40dp
                SiteTypes.SiteType.HOSPITALITY.value -> DrawableIds.location_ic_site_type_hospitality_40dp
                SiteTypes.SiteType.SCHOOL.value -> DrawableIds.location_ic_site_type_school_40dp
                else -> DrawableIds.location_ic_site_type_other_40dp
            }
        }
    }

    private object Holder {
        val instance = SiteTypeIconMapper()
    }
}
