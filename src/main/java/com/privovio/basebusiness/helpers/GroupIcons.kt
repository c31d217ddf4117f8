/*
 * Chooses a group icon in a fixed order: no upId (null or empty) gives the company icon, a site
 * group gives the site icon, and anything else the plain group icon. A null Department also gets
 * the company icon, since its upId reads as null.
 */
package com.privovio.basebusiness.helpers

import android.text.TextUtils
import androidx.annotation.DrawableRes
import com.privovio.basebusiness.R
import com.privovio.data.models.user.Department

class GroupIcons  {
    companion object {

        @JvmStatic
        @DrawableRes
        fun getGroupIcon(department: Department?): Int {
           return if (TextUtils.isEmpty(department?.upId)) {
                R.drawable.uum_group_company
            } else if (department != null && department.isSiteType()) {
                R.drawable.uum_group_site
            } else {
                R.drawable.uum_group
            }
        }
        @DrawableRes
        fun getGroupIconByType(upId: String?, type: String?): Int {
            return if (TextUtils.isEmpty(upId)) {
                R.drawable.uum_group_company
            } else if (type == "SITE") {
                R.drawable.uum_group_site
            } else {
                R.drawable.uum_group
            }
        }
    }
}
