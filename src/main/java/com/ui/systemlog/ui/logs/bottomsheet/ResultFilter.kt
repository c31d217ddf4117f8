/*
 * Decides whether the log list should keep loading more pages.
 */
package com.ui.systemlog.ui.logs.bottomsheet

internal object ResultFilter {

    fun accepts(state: BottomSheetLogsViewState): Boolean {
        return !state.hasNoMore
    }
}
