package com.ui.armap.bean.ar

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 记录每个顶点的信息，以及距离
 */
@Parcelize
data class CornerMergePair(val cornerInfos: MutableList<CornerMergeItem>, val distance: Double) :
    Parcelable
