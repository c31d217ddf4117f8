/*
 * Builds an expandable selection list of locations, their door groups and their doors, and tracks
 * which of them the user has checked. Data comes in through the doors pair: buildings with nested
 * floors and doors, plus a flat list of door groups matched to buildings by site id. Check state
 * is kept in two places at once: the isChecked flags on the model objects and three id sets, one
 * per kind. A toggle from a row listener or from changeSelect updates both, reports counts through
 * selectCallback and requests a rebuild, so selectCallback must be assigned before any row can be
 * checked.
 */
package com.ui.location.ui.choose.location

import android.content.Context
import com.ui.location.DrawableIds
import com.ui.location.ui.door2.DoorModel2
import com.ui.location.ui.door2.IconCheckModel
import com.privovio.basebusiness.helpers.DoorResources
import com.privovio.basebusiness.helpers.NumberParser
import com.privovio.data.models.da.BuildingModel
import com.privovio.data.models.da.GarmeBexModel
import com.privovio.data.models.da.DoorModel
import com.privovio.data.models.da.FloorModel
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.epoxy.MultiStatusController

class ChooseLocationController(val context: Context) : MultiStatusController() {

    /**
     * Receives the number of selected doors first, and the combined number of selected locations
     * and door groups second. It is lateinit, so invoking it before assignment throws.
     */
    lateinit var selectCallback: (doorNum: Int, garmeBexNum: Int) -> Unit

    /**
     * First holds the buildings; second holds the door groups for all buildings. The initial value
     * is a pair of empty lists.
     */
    var doors: Pair<List<BuildingModel>, List<GarmeBexModel>> by EpoxyModelProperty { Pair(listOf(), listOf()) }

    /**
     * Ids of checked door groups. Adding an id that is already present leaves the size, and so the
     * reported count, unchanged.
     */
    var garmeBexSelectedSet: MutableSet<String> = mutableSetOf()
    var locationSelectedSet: MutableSet<String> = mutableSetOf()
    var doorSelectedSet: MutableSet<String> = mutableSetOf()


    /**
     * For each building, emits a header row whose click flips isExpand and rebuilds. Only an
     * expanded building then gets a checkable row for itself, one row per matching door group, and
     * one row per door on each floor. Null floor or door lists are skipped.
     */
    override fun buildContentModels() {
        for (bd in doors.first) {
            // A missing or unparsable country code falls back to 0 before it is passed to
            // withExpand.
            val countryCode = NumberParser.parseInteger(bd.country_code ?: "") ?: 0
            SelectNavModel().apply {
                setIdCharSequence(bd.unique_id)
                name = bd.name
                withChecked(bd.isExpand)
                withExpand(countryCode)
                setOnClick {
                    bd.isExpand = !bd.isExpand
                    requestModelBuild()
                }
            }.addTo(this)

            if (!bd.isExpand) continue

            DoorModel2().apply {
                // The "site" suffix keeps this row's id distinct from the header row, which uses
                // the bare unique_id.
                setIdString("${bd.unique_id}site")
                name = bd.name
                iconRes = DrawableIds.ic_door_group_system_26dp
                checked = bd.isChecked
                setCheckedChangeListener(object : IconCheckModel.CheckedListener {
                    override fun onCheckedChanged(checked: Boolean) {
                        bd.isChecked = checked
                        // Unchecking removes the id only if it is present; checking adds it, and
                        // the set ignores a duplicate.
                        if (!bd.isChecked && locationSelectedSet.contains(bd.unique_id)) {
                            locationSelectedSet.remove(bd.unique_id)
                        } else if (bd.isChecked) {
                            locationSelectedSet.add(bd.unique_id)
                        }
                        // Locations and door groups are reported together as a single count, the
                        // same grouping updateSelectedStatus uses.
                        selectCallback(doorSelectedSet.size, garmeBexSelectedSet.size + locationSelectedSet.size)
                        requestModelBuild()
                    }
                })
            }.addTo(this)

            // Groups are attached by matching site_id to this building's unique_id, so a group
            // with no matching building is never shown.
            val groups = doors.second.filter { bd.unique_id == it.site_id }
            for (group in groups) {

                DoorModel2().apply {
                    setIdString(group.id)
                    name = group.name
                    iconRes = DrawableIds.ic_door_group_26dp
                    checked = group.isChecked
                    setCheckedChangeListener(object : IconCheckModel.CheckedListener {
                        override fun onCheckedChanged(checked: Boolean) {
                            group.isChecked = checked
                            if (!group.isChecked && garmeBexSelectedSet.contains(group.id)) {
                                garmeBexSelectedSet.remove(group.id)
                            } else if (group.isChecked) {
                                garmeBexSelectedSet.add(group.id)
                            }
                            selectCallback(doorSelectedSet.size, garmeBexSelectedSet.size + locationSelectedSet.size)
                            requestModelBuild()
                        }
                    })
                }.addTo(this)
            }

            bd.floors?.forEach { floor ->
                floor.doors?.forEach { door ->
                    DoorModel2().apply {
                        setIdString(door.unique_id)
                        name = door.name
                        iconRes = DoorResources.getDoorIcon26(door.door_type)
                        checked = door.isChecked
                        setCheckedChangeListener(object : IconCheckModel.CheckedListener {
                            override fun onCheckedChanged(checked: Boolean) {
                                door.isChecked = checked
                                if (!door.isChecked && doorSelectedSet.contains(door.unique_id)) {
                                    doorSelectedSet.remove(door.unique_id)
                                } else if (door.isChecked) {
                                    doorSelectedSet.add(door.unique_id)
                                }
                                selectCallback(doorSelectedSet.size, garmeBexSelectedSet.size + locationSelectedSet.size)
                                requestModelBuild()
                            }
                        })
                    }.addTo(this)
                }
            }
        }
    }


    /**
     * Toggles the item of the given type ("location", "door_group" or "door") whose id matches,
     * mirroring the row listeners. An unknown type or id changes nothing, and each match fires its
     * own callback and rebuild.
     */
    fun changeSelect(type: String, id: String) {
        when (type) {
            "location" -> {
                for (bd in doors.first) {
                    if (bd.unique_id == id) {
                        bd.isChecked = !bd.isChecked
                        if (!bd.isChecked && locationSelectedSet.contains(bd.unique_id)) {
                            locationSelectedSet.remove(bd.unique_id)
                        } else if (bd.isChecked) {
                            locationSelectedSet.add(bd.unique_id)
                        }
                        selectCallback(doorSelectedSet.size, garmeBexSelectedSet.size + locationSelectedSet.size)
                        requestModelBuild()
                    }
                }
            }
            "door_group" -> {
                for (item in doors.second) {
                    if (item.id == id) {
                        item.isChecked = !item.isChecked
                        if (!item.isChecked && garmeBexSelectedSet.contains(item.id)) {
                            garmeBexSelectedSet.remove(item.id)
                        } else if (item.isChecked) {
                            garmeBexSelectedSet.add(item.id)
                        }
                        selectCallback(doorSelectedSet.size, garmeBexSelectedSet.size + locationSelectedSet.size)
                        requestModelBuild()
                    }
                }
            }
            "door" -> {
                // After a matching door, the labelled continue jumps to the next building, so at
                // most one door per building is toggled. Later buildings are still searched.
                loop@ for (bd in doors.first) {
                    // A building without floors, or a floor without doors, is skipped through
                    // continue.
                    for (floor in bd.floors ?: continue) {
                        for (door in floor.doors ?: continue) {
                            if (door.unique_id == id) {
                                door.isChecked = !door.isChecked
                                if (!door.isChecked && doorSelectedSet.contains(door.unique_id)) {
                                    doorSelectedSet.remove(door.unique_id)
                                } else if (door.isChecked) {
                                    doorSelectedSet.add(door.unique_id)
                                }
                                selectCallback(doorSelectedSet.size, garmeBexSelectedSet.size + locationSelectedSet.size)
                                requestModelBuild()
                                continue@loop
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the contents of all three sets with the given ids. It does not touch the isChecked
     * flags on the models, so the rows keep their current flags.
     */
    fun refreshCheck(buildingIds: List<String>, groupsIds: List<String>, doors: List<String>) {
        locationSelectedSet.clear()
        locationSelectedSet.addAll(buildingIds)
        garmeBexSelectedSet.clear()
        garmeBexSelectedSet.addAll(groupsIds)
        doorSelectedSet.clear()
        doorSelectedSet.addAll(doors)
    }

    /**
     * Counts checked items from the model flags, adds their ids to the sets, then formats a
     * summary. For example, 1 checked building, 2 checked groups and 3 checked doors give "3 Door
     * Groups, 3 Doors". With no checked doors only the group text is returned.
     */
    fun updateSelectedStatus(): String {

        var selectDoors = 0
        var selectDoorGroups = 0

        for (bd in doors.first) {
            // a checked location is counted together with the door groups
            if (bd.isChecked) {
                selectDoorGroups++
                locationSelectedSet.add(bd.unique_id)
            }
            bd.floors?.forEach { floor ->
                floor.doors?.filter { it.isChecked == true }?.forEach {
                    selectDoors += 1
                    doorSelectedSet.add(it.unique_id)
                }
            }
        }

        for (item in doors.second.filter { it.isChecked == true }) {
            selectDoorGroups++
            garmeBexSelectedSet.add(item.id)
        }
        // Nothing checked anywhere yields an empty string rather than a zero count.
        if (selectDoors == 0 && selectDoorGroups == 0) {
            return ""
        }
        if (selectDoors == 0) {
            return "$selectDoorGroups Door Groups"
        }
        // Reached only when at least one door is checked; with no groups either, only the door
        // count is shown.
        return if (selectDoorGroups == 0) {
            "$selectDoors Door"
        } else
            "$selectDoorGroups Door Groups, $selectDoors Doors"
    }

}
