/*
 * Turns a list of AddFloor entries into Epoxy rows for editing floors: one editable row per floor,
 * then an add row when adding is allowed. Every row listener forwards its event to a single
 * FloorCallback and tags it with the floor's list position. The controller never changes the
 * floors itself, so the owner must update the list and assign floors again before new rows appear.
 * Permissions from the injected checker decide whether rows can be edited or deleted and whether
 * the add row is shown. The callback must be set before user input arrives, and onClear drops it.
 */
package com.ui.location.ui.addfloor

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.ui.location.StringResources
import com.ui.location.ViewIds
import com.ui.location.ui.site.FloorRow
import com.ui.location.ui.site.SiteFloorItemModel
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.model.AddItemModel
import com.privovio.basebusiness.ui.model.AddItemModel_
import com.privovio.data.models.da.AddFloor
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.library.ui.base.ModelClickListener
import javax.inject.Inject

class AddFloorController : MultiStatusSwipeController() {

    /**
     * Current floors in display order. Each floor's list position becomes its row's id suffix and
     * is the index passed back through the callback.
     */
    var floors: List<AddFloor> by ModelProperty({ emptyList() })

    override fun buildContentModels() {
        // The permission checks run once per build, so every row in one pass shares the same edit
        // and delete flags.
        val floodAllowed = privilegeValidator.isFloorAddAllowed(false, null)
        val floorDelete = privilegeValidator.isFloorDeleteAllowed(false, null)
        // Example: three floors give the ids "floor 0" to "floor 2", and an edit in the second row
        // reports index 1.
        floors.forEachIndexed { index, floor ->
            SiteFloorItemModel()
                .setIdText("floor $index")
                .setValue(floor.name)
                .setEnableDelete(floorDelete)
                .setEnableEdit(floodAllowed)
                .setTextWatcher(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Fires on every keystroke, using the index captured when this row was
                        // built.
                        callback?.onFloorNameChanged(index, s.toString())
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
                .setCallBack(object : FloorRow.FloorRowListener {
                    override fun onDelete() {
                        callback?.onDeleteFloor(index)
                    }

                    override fun onNameSubmitted(
                        text: String,
                        hasFocus: Boolean
                    ) {
                        // hasFocus is passed through unchanged, so the receiver decides how to
                        // treat a submitted name based on focus.
                        callback?.onFloorNameSubmitted(index, text, hasFocus)
                    }

                })
                .also { add(it as SiteFloorItemModel) }
        }
        // The add row is appended after all floor rows, and only when adding is permitted.
        if (privilegeValidator.isFloorAddAllowed(false, null)) {
            AddItemModel_()
                .sequence("add floor")
                .text(context.getString(StringResources.uum_building_add_floor))
                .showDivider(false)
                .listener(object : ModelClickListener<AddItemModel>() {
                    override fun handleClick(model: AddItemModel) {
                        callback?.onAddFloor()
                    }

                })
                .also { add(it) }
        }
    }

    /**
     * Receives all row events. While it is null, row interactions are ignored.
     */
    var callback: FloorCallback? = null

    interface FloorCallback {
        fun onAddFloor()
        fun onFloorNameChanged(index: Int, name: String)
        fun onDeleteFloor(index: Int)
        fun onFloorNameSubmitted(index: Int, text: String, hasFocus: Boolean)
    }

    @Inject
    lateinit var privilegeValidator: PermissionChecker

    @Inject
    lateinit var context: Context

    /**
     * Every adapter position uses the same swipe layout id.
     */
    override fun getSwipeLayoutResourceId(adapterPosition: Long): Int {
        return ViewIds.swipeLayout
    }

    /**
     * Dropping the callback keeps rows built earlier from calling into a receiver that is gone.
     */
    override fun onClear() {
        callback = null
    }
}
