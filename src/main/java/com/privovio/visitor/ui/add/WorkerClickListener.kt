/*
 * A reusable click action that passes its worker to the controller's callback, and does nothing
 * when no callback is set.
 */
package com.privovio.visitor.ui.add

import com.privovio.data.models.user.SimpleWorkerInfo

class WorkerClickListener(
    private val info: SimpleWorkerInfo,
    private val controller: VisitorAddController
) : () -> Unit {
    override fun invoke() {
        controller.callback?.onWorkerSelected(info)
    }
}
