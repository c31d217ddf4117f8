package com.privovio.policy.ui.detail

import app.args.IdArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.permission.PermissionGroupDetail
import com.privovio.data.models.permission.UsersRevision

/**
 * State of an access group's detail screen: the group as loaded and edited so far, its load, the
 * save of the edits (which closes the screen) and the immediate status update.
 */
data class DetailViewState(
    val id: String,
    val detail: PermissionGroupDetail? = null,
    val detailRequest: Async<PermissionGroupDetail> = Uninitialized,
    val saveRequest: Async<JsonResult<UsersRevision>> = Uninitialized,
    val updateRequest: Async<JsonResult<UsersRevision>> = Uninitialized,
) : MvRxState {
    constructor(args: IdArgs) : this(id = args.id)
}
