/*
 * Epoxy controller that turns the current door type string into one row per entry of the door type
 * string array. On each rebuild only the row equal to the current value is checked. Checkbox
 * changes are forwarded to mCallback, which the owning screen sets.
 */
package com.ui.location.ui.door.settings.choosetype

import android.content.Context
import android.widget.CompoundButton
import com.airbnb.epoxy.TypedEpoxyController
import com.ui.location.ArrayIds
import javax.inject.Inject

class ChooseTypeController @Inject constructor() : TypedEpoxyController<String>() {

    @Inject
    lateinit var mContext: Context

    /**
     * Read when a checkbox changes, not during the build, so it must be set before the first user
     * toggle.
     */
    lateinit var mCallback: Callback

    // One row per known door type; the row matching the current selection is checked
    override fun buildModels(data: String) {
        mContext.resources.getStringArray(ArrayIds.door_types_param).run {
            forEach {
                it?.let {
                    add(DoorTypeModel().apply {
                        // The type string serves as the row id, so the same type keeps its id
                        // across rebuilds.
                        id(it)
                        typeName = it
                        isChecked = (it == data)
                        checkedListener = TypeCheckListener(it, this@ChooseTypeController, data)
                    })
                }
            }
        }
    }

    private class TypeCheckListener(
        val typeName: String,
        val controller: ChooseTypeController,
        data: String):
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
            controller.mCallback.onTypeChecked(typeName, isChecked)
        }
    }

    interface Callback {
        fun onTypeChecked(type: String, checked: Boolean)
    }

}
