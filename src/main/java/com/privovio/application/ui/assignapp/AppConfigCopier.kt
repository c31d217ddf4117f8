/*
 * State reducer that copies AssignAppState with samlConf cast from the result's data and
 * advanceInfo read from the shared atomic reference.
 */
package com.privovio.application.ui.assignapp

import com.privovio.data.models.JsonResult
import com.privovio.data.models.idp.AppConfig
import com.privovio.data.models.idp.TemplateResult
import java.util.concurrent.atomic.AtomicReference

internal class AppConfigCopier(private val result: JsonResult<*>, private val map: AtomicReference<Map<String, TemplateResult>?>) : Function1<AssignAppState, AssignAppState> {

    override fun invoke(receiver: AssignAppState): AssignAppState {
        // The cast fails unless data is an AppConfig, and !! throws if the reference still holds
        // null.
        return receiver.copy(samlConf = result.data as AppConfig, advanceInfo = map.get()!!)
    }
}
