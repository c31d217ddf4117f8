/*
 * Parcelable bundle for the location search, holding door groups, buildings and three nested lists
 * of checked ids.
 */
package com.ui.location.ui.choose.location.search

import android.os.Parcelable
import com.privovio.data.models.da.BuildingModel
import com.privovio.data.models.da.GarmeBexModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchLocationArg(
    val groups: List<GarmeBexModel>,
    val buildings: List<BuildingModel>,
    val checkIds: Pair<List<String>, Pair<List<String>, List<String>>>
) : Parcelable
