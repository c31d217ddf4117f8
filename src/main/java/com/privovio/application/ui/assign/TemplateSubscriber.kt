/*
 * Writes the fetched template's roles, advanced form and text into the route's extra bundle under
 * the keys the assign screen reads, then continues the route.
 */
package com.privovio.application.ui.assign

import android.content.Context
import android.os.Bundle
import app.data.resource.Resource
import app.core.router.interceptor.InterceptorCallback
import app.core.router.RouteRequest
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.idp.TemplateResult

class TemplateSubscriber(
    private val bundle: Bundle,
    private val callback: InterceptorCallback,
    request: RouteRequest,
    context: Context
) : ToastSubscriber<Resource<TemplateResult>>(context) {

    override fun onNext(t: Resource<TemplateResult>) {
        // With null data nothing is written and the route is not continued from here.
        val result = t.data
        if (result != null) {
            bundle.putParcelableArrayList("EXTRA_ROLES", result.roles)
            bundle.putParcelable("EXTRA_ASSIGN_TYPE", result.form)
            bundle.putSerializable("EXTRA_TEMPLATE_TEXT", result.text)
            callback.onContinue()
        }
    }
}
