package com.ui.armap.bean.ar

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 记录每个顶点的属性
 */
@Parcelize
data class CornerMergeItem(val roomId: String, val cornerId: String) : Parcelable
