package com.privovio.visitor.ui.detail

import com.privovio.basebusiness.scheduling.BaseView
import com.privovio.data.models.visitor.Visitor

interface VisitorDetailView:BaseView {


    /**
     * Blocking progress shown while a status update request runs.
     */
    override fun showLoading()

    fun hideLoading()

    /**
     * The loading page shown while the visitor is fetched.
     */
    fun showRefreshing()

    /**
     *显示返回的访客信息；
     * */
    fun showVisitor(visitor: Visitor)

}
