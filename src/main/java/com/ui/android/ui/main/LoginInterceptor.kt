/*
 * Gates each route on login state. A logged-in session lets the request continue; otherwise the
 * login route opens and the original request is interrupted.
 */
package com.ui.android.ui.main

import android.content.Intent
import app.core.router.Router
import app.core.router.interceptor.InterceptorCallback
import app.core.router.RouteRequest
import app.core.router.interceptor.RouteInterceptor
import com.ui.android.component.AppComponent
import com.ui.android.component.AppComponentFactory
import timber.log.Timber

/**
 * Interceptor to check auth status before opening a route
 * Goes to login screen if not logged in
 */
class LoginInterceptor : RouteInterceptor {
    override fun intercept(request: RouteRequest, callback: InterceptorCallback) {
        // The account manager comes from the app component for the request's context, so login
        // state is read anew on every route.
        val sessionManager = (AppComponentFactory.getComponent(request.context) as AppComponent).accountManager()
        Timber.d("intercept=" + sessionManager.isLoggedIn)
        if (sessionManager.isLoggedIn) {
            callback.onContinue()
        } else {
            Router.build("/login").apply {
                // The flag lets the login screen start even when request.context is not an
                // Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                navigate(request.context)
            }
            callback.onInterrupt(-1)
        }
    }
}
