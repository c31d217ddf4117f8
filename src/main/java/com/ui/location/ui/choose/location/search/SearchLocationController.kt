/*
 * Builds the search result list from a buildings/groups/doors triple, with one checkable row per
 * item, and holds the three id sets that track what is selected. Row listeners update those sets
 * and the item's flag, then call requestModelBuild, which runs buildContentModels again so
 * checkmarks follow the models. initSet replaces the sets' contents with earlier selections,
 * discarding any toggles made before it.
 */
package com.ui.location.ui.choose.location.search

import android.content.Context
import com.ui.location.DrawableIds
import com.ui.location.ui.door2.SearchDoorModel
import com.privovio.basebusiness.helpers.DoorResources
import com.privovio.data.models.da.BuildingModel
import com.privovio.data.models.da.GarmeBexModel
import com.privovio.data.models.da.DoorModel
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.epoxy.ModelProperty

class SearchLocationController(val context: Context) : MultiStatusController() {

    /**
     * Nested as buildings, then door groups, then doors; it defaults to three empty lists, so a
     * build before any search adds no rows.
     */
    public var doors: Pair<List<BuildingModel>, Pair<List<GarmeBexModel>, List<DoorModel>>>
            by ModelProperty({ Pair(emptyList(), Pair(emptyList(), emptyList())) })

    var locationSelectedSet = mutableSetOf<String>()
    var garmeBexSelectedSet = mutableSetOf<String>()
    var doorSelectedSet = mutableSetOf<String>()

    /**
     * Rows go in a fixed order: buildings, then groups, then doors.
     */
    override fun buildContentModels() {
        doors.first.forEach {
            add(SearchDoorModel().apply {
                // The suffix keeps a building's row id distinct from a group or door row that
                // shares the same raw id.
                id(it.unique_id + "site")
                setName(it.name)
                setLocationName("")
                iconRes(DrawableIds.ic_door_group_system_26dp)
                checked(it.isChecked)
                setCheckedChangeListener(BuildingCheckListener(it, this@SearchLocationController))
            })
        }
        doors.second.first?.forEach {
            add(SearchDoorModel().apply {
                id(it.id)
                setName(it.name)
                setLocationName(it.locationName)
                iconRes(DrawableIds.ic_door_group_26dp)
                checked(it.isChecked)
                setCheckedChangeListener(GarmeBexCheckListener(it, this@SearchLocationController))
            })
        }
        doors.second.second?.forEach {
            add(SearchDoorModel().apply {
                id(it.unique_id)
                setName(it.nameWithFloor)
                setLocationName(it.locationName)
                iconRes(DoorResources.getDoorIcon26(it.door_type))
                checked(it.isChecked)
                setCheckedChangeListener(DoorCheckListener(it, this@SearchLocationController))
            })
        }
    }

    fun initSet(locationList: List<String>, garmeBexList: List<String>, doorList: List<String>) {
        // Clearing and refilling keeps the same set instances, so anything holding a reference
        // sees the new contents.
        doorSelectedSet.clear()
        doorSelectedSet.addAll(doorList)
        garmeBexSelectedSet.clear()
        garmeBexSelectedSet.addAll(garmeBexList)
        locationSelectedSet.clear()
        locationSelectedSet.addAll(locationList)
    }
}
