/*
 * Forwards a worker row's check change, together with that row's worker, to the controller's
 * current callback.
 */
package com.ui.chooseuser.ui

import com.privovio.data.models.user.SimpleWorkerInfo

class WorkerCheckListener(private val info: SimpleWorkerInfo,private val controller: ChooseUserController): UserItemBaseModel.CheckedChangeListener {
    override fun onCheckedChanged(isChecked: Boolean) {
        controller.callback?.onWorkerChecked(info,isChecked)
    }
}
