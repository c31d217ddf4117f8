/*
 * Holds the tag editor's screen state. The user and the starting tags come from navigation
 * arguments, while TagEditViewModel fills in the fetched tag list, the filtered list shown on
 * screen, and the progress of the fetch and save requests.
 */
package com.privovio.user.ui.tagedit

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MvRxState
import app.args.UserTagArgs
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.UserTags

data class TagEditViewState(
    val userId: String = "",
    val defaultTags: List<UserTags> = emptyList(),
    val allTags: List<UserTags> = emptyList(),
    val tags: List<UserTags> = emptyList(),
    val searchRequest: Async<JsonResult<List<UserTags>>> = Uninitialized,
    val postRequest: Async<JsonResult<Void>> = Uninitialized
) : MvRxState {

    constructor(args: UserTagArgs) : this(
        userId = args.userId,
        defaultTags = args.tags
    )
}
