/*
 * Callbacks that UserInfoPresenter drives: loading on and off, a full re-render of the worker, and
 * a success hook for one-field edits.
 */
package com.privovio.user.ui.detail.info

import com.privovio.basebusiness.scheduling.BaseView
import com.privovio.data.models.user.CompanyWorkerInfo
import com.privovio.data.models.user.WorkerData

interface UserInfoView : BaseView {
    override fun showLoading()
    fun hideLoading()
    fun showUserInfo(companyWorkerInfo: CompanyWorkerInfo, workerDataList: List<WorkerData>)

    /** A one-field edit (WhatIDo screen) was saved. */
    fun onUpdateSuccess() {}
}
