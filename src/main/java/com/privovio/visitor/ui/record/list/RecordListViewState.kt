/*
 * Immutable MvRx state holding the record owner id, the loaded records, and the request status; it
 * starts empty and `Uninitialized`.
 */
package com.privovio.visitor.ui.record.list

import app.args.IdArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.visitor.Record

data class RecordListViewState(
    val id: String,
    val records: List<Record> = emptyList(),
    val recordsRequest: Async<List<Record>> = Uninitialized
) : MvRxState {
    /**
     * Lets MvRx build the initial state from the screen's `IdArgs`.
     */
    constructor(args: IdArgs) : this(args.id)
}
