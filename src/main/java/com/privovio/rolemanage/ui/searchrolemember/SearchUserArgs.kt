/*
 * Launch arguments carried in the activity intent: preselected and disabled ids, a selection
 * option and list filters.
 */
package com.privovio.rolemanage.ui.searchrolemember

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchUserArgs(
    val ids: List<String>,
    val disableIds: List<String>,
    val isAssign: Boolean,
    val option: Int,
    val showAll: Boolean,  // 是否显示全部人员
    val excludeStatus: String, // 过滤掉具有此状态的人员
    val isWithSiteId:Boolean
) : Parcelable
