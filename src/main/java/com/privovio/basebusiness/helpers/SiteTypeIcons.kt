/*
 * Maps a site type string to a drawable resource id without regard to case. Office, school and
 * hospitality each get their own icon, and every other value shares one.
 */
package com.privovio.basebusiness.helpers

import com.privovio.basebusiness.DrawableRes
import java.util.Locale

/**
 * Utility class to determine site type icon resource.
 */
class SiteTypeIcons {

    private object SiteTypeIconsHolder {
        private val instance = SiteTypeIcons()

        fun getInstance() = instance
    }

    companion object {
        private val instance = SiteTypeIconsHolder.getInstance()

        fun getSiteTypeIcon(siteType: String?): Int {
            // Null becomes "other", and any unknown value falls to else, so both get the other
            // icon. "Office" matches after lowercasing in the default locale.
            return when (siteType?.lowercase(Locale.getDefault()) ?: "other") {
                "office" -> DrawableRes.location_ic_site_type_office_40dp
                "school" -> DrawableRes.location_ic_site_type_school_40dp
                "hospitality" -> DrawableRes.location_ic_site_type_hospitality_40dp
                else -> DrawableRes.location_ic_site_type_other_40dp
            }
        }
    }
}
