/*
 * Wraps one worker as a no-argument action that reports that worker to the edit controller's
 * callback, if a callback is set when it runs.
 */
package com.privovio.visitor.ui.edit

import com.privovio.data.models.user.SimpleWorkerInfo

internal class NotifyWorkerSelected(private val info: SimpleWorkerInfo,
                                    private val controller: VisitorEditController) : () -> Unit {
    override fun invoke() {
        controller.callback?.onWorkerClick(info)
    }
}
