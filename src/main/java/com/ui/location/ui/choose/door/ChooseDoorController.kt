/*
 * Builds the door picker list: a header for each floor that has doors, followed by the doors whose
 * names match the search key, each row with a check box. Checked state lives in checkedMap keyed
 * by door id. It is seeded from ids and changed by row clicks or the clear-all row, and every
 * change requests a rebuild so the rows redraw from the map. Type 0 makes the picker
 * single-choice, and getCheckedIds reads the current selection back.
 */
package com.ui.location.ui.choose.door

import android.content.Context
import com.ui.location.StringResources
import com.ui.location.ui.door2.BuildingModel2
import com.ui.location.ui.door2.DoorModel2
import com.ui.location.ui.door2.IconCheckModel
import com.privovio.basebusiness.helpers.DoorResources
import com.privovio.basebusiness.ui.model.ClearAllEpoxyModel
import com.privovio.data.models.da.Building
import com.privovio.data.models.da.Door
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController

class ChooseDoorController(
    val context: Context,
    private val type: Int,
    private val ids: ArrayList<String>?
) :
    MultiStatusController() {
    var key = ""
    var callback: Callback? = null
    private val checkedMap = hashMapOf<String, Boolean>()

    /**
     * In single mode the map is emptied first, so checking a door drops the previous one, and
     * unchecking leaves nothing checked.
     */
    internal fun changeCheckedStatus(isChecked: Boolean, door: Door) {
        if (isSingle()) {
            checkedMap.clear()
        }
        // Unchecking stores false instead of removing the key; getCheckedIds filters these entries
        // out.
        checkedMap[door.id] = isChecked
        requestModelBuild()
    }

    private fun getCheckStatus(door: Door): Boolean = checkedMap[door.id] ?: false

    // Type 0 allows only one checked door
    private fun isSingle(): Boolean = type == 0


    var buildings: List<Building> by ModelProperty { emptyList<Building>() }

    init {
        // Seeds the pre-selected ids as checked; in single mode several seeded ids stay checked
        // until the first change clears them.
        ids?.forEach {
            checkedMap[it] = true
        }
    }

    override fun buildContentModels() {
        // The clear-all row appears only in multi-select mode.
        if (!isSingle()) {
            ClearAllEpoxyModel().apply {
                setTitle("clear all")
                setTitleResValue(StringResources.cl_select_door)
                setOnClickListener {
                    checkedMap.clear()
                    requestModelBuild()
                }
            }.let {
                add(it)
            }
        }
        buildings.forEach { building ->
            val floors = building.floors
            // Floors with null or empty door lists get no header, but a header is still added when
            // none of its doors match the key.
            floors?.filter { !it.doors.isNullOrEmpty() }?.forEach { floor ->
                BuildingModel2()
                    .setIdString(floor.id)
                        .setName("${floor.name}, ${building.name}").let {
                        add(it as BuildingModel2)
                    }
                val door = floor.doors
                if (door != null) {
                    for (door in door) {
                        val name = door.name
                        // Case-insensitive substring match: doors with a null name are never
                        // listed, and the initial empty key matches every named door.
                        if (name != null && name.contains(key, true)) {
                            DoorModel2().apply {
                                setIdString(door.id)
                                setName(door.name ?: "")
                                iconRes(DoorResources.getDoorIcon26(door.doorType))
                                checked(getCheckStatus(door))
                                setCheckedChangeListener(object : IconCheckModel.CheckedListener {
                                    override fun onCheckedChanged(checked: Boolean) {
                                        changeCheckedStatus(checked, door)
                                    }
                                })
                            }.let {
                                add(it)
                            }
                        }
                    }
                }

            }
        }

    }

    interface Callback

    override fun onClear() {
        callback = null
    }

    /**
     * Returns only ids mapped to true, in hash map order rather than list order.
     */
    fun getCheckedIds(): List<String> = checkedMap.filter {
        it.value
    }.keys.toList()
}
