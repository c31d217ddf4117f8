/*
 * Passes a template resource only when its data is non-null; LoadingRouteHandler uses it to drop
 * all others.
 */
package com.privovio.application.ui.assign

import app.data.resource.Resource
import com.privovio.data.models.idp.TemplateResult
import io.reactivex.functions.Predicate

object SuccessFilter : Predicate<Resource<TemplateResult>> {
    override fun test(t: Resource<TemplateResult>): Boolean {
       return t.data != null
    }
}
