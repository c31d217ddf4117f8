/*
 * Builds the floor list as epoxy models: one swipeable row per floor and, when allowed, a trailing
 * "add floor" row. The activity sets siteId, floors and disableEdit from state before each
 * rebuild. Permissions are checked again on every build through PermissionChecker for that site.
 * Each row sends its events to Callback together with its position, which matches the index of the
 * floor in the list.
 */
package com.ui.location.ui.site.floor

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.ui.location.R
import com.ui.location.ui.site.FloorRow
import com.ui.location.ui.site.SiteFloorItemModel
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.model.AddItemModel
import com.privovio.basebusiness.ui.model.AddItemModelImpl
import com.privovio.data.models.da.AddFloor
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.library.ui.base.ModelClickListener
import javax.inject.Inject

class EditFloorController @Inject constructor() : MultiStatusSwipeController() {

    /**
     * Set by the activity and cleared in onClear, so a row event after clearing does nothing.
     */
    var callback: Callback? = null

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var privilegeValidator: PermissionChecker

    /**
     * Held in a ModelProperty, so assigning a new list goes through that delegate rather than a
     * plain field.
     */
    var floors: List<@JvmSuppressWildcards AddFloor> by ModelProperty<List<AddFloor>> { emptyList() }

    var siteId: String? = null

    var disableEdit: Boolean = false

    override fun buildContentModels() {
        // Editing and deleting each need disableEdit to be false and their own permission for this
        // site. With disableEdit true, both flags are false whatever the permissions say.
        val isEditable = !disableEdit && privilegeValidator.isFloorEditAllowed(false, siteId)
        val isDeletable = !disableEdit && privilegeValidator.isFloorDeleteAllowed(false, siteId)

        floors.forEachIndexed { index, floor ->
            val model = SiteFloorItemModel()
            // The id comes from the row's position, so a row keeps its id while its name is typed.
            // After a removal, later rows take the ids of earlier positions.
            model.id("floor $index")
            model.setValue(floor.name)
            model.setEnableDelete(isDeletable)
            model.setEnableEdit(isEditable)
            // Each text change sends the whole current text and the row index, and the view model
            // replaces that floor's name with it.
            model.setTextWatcher(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    callback?.onNameChanged(index, editable.toString())
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            model.setCallBack(object : FloorRow.FloorRowListener {
                override fun onDelete() {
                    callback?.onDeleteFloor(index)
                }

                // Also reports whether the field still has focus, so the receiver can tell typing
                // from leaving the field.
                override fun onNameSubmitted(name: String, hasFocus: Boolean) {
                    callback?.onNameFocusLost(index, name, hasFocus)
                }
            })
            add(model)
        }

        // The add row uses the same disableEdit rule, plus a separate add permission.
        if (!disableEdit && privilegeValidator.isFloorAddAllowed(false, siteId)) {
            val addModel = AddItemModelImpl()
            addModel.sequence("add floor")
            addModel.text(context.getString(R.string.uum_building_add_floor))
            addModel.showDivider(false)
            addModel.listener(object : ModelClickListener<AddItemModel>() {
                override fun handleClick(model: AddItemModel?) {
                    callback?.onAddFloor()
                }
            })
            add(addModel)
        }
    }

    override fun getSwipeLayoutResourceId(id: Long): Int = R.id.swipeLayout

    /*
     * To ensure that memory does not get leaked we need to tell the controller to clear out the callbacks when the
     * view is being destroyed.
     */
    override fun onClear() {
        callback = null
    }


    /**
     * Callback for events from this controller
     */
    interface Callback {
        fun onAddFloor()
        fun onNameChanged(index: Int, name: String)
        fun onDeleteFloor(index: Int)
        fun onNameFocusLost(index: Int, name: String, hasFocus: Boolean)
    }
}
