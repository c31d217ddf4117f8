/*
 * Lets the visitor presenter pass the full loaded list and whether more pages remain.
 */
package com.privovio.visitor.ui.list

import com.privovio.basebusiness.scheduling.BaseView
import com.privovio.data.models.visitor.Visitor

interface VisitorListView : BaseView {
    fun showVisitors(visitors: MutableList<Visitor>, noMoreData: Boolean);
}
