package com.ui.location.ui.site.floor

import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.da.AddFloor
import com.privovio.data.models.da.EditFloorArgs

/**
 * The floors of a site being edited (from the screen's argument), whether editing is off, and
 * canEdit, flipped on each rename so that every rename is a new state.
 */
data class EditFloorState(
    val siteId: String? = null,
    val floors: List<AddFloor> = emptyList(),
    val disableEdit: Boolean = false,
    val canEdit: Boolean = false
) : MvRxState {
    constructor(args: EditFloorArgs) : this(args.site_id, args.floors, args.disableEdit)
}
