/*
 * Immutable MvRx state for the report-to screen, carrying one string param that defaults to empty.
 */
package com.privovio.user.ui.selectuser.reportto

import com.airbnb.mvrx.MvRxState

data class ReportToViewState(val param: String = "") : MvRxState {

    override fun toString(): String {
        return "SelectReportToUserViewState(param=$param)"
    }
}
