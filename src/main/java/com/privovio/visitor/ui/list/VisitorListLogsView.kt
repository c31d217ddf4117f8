/*
 * Lets the logs presenter pass all loaded hits and whether more remain.
 */
package com.privovio.visitor.ui.list

import com.privovio.basebusiness.scheduling.BaseView
import com.privovio.data.models.log.LogHit

interface VisitorListLogsView : BaseView {
    fun showLogs(visitors: List<LogHit>, noMoreData: Boolean)
}
