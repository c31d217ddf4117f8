package com.privovio.login.ui

import app.common.route.core.RouteEndpoint
import app.core.router.RouteRequest
import app.core.router.callback.RouteCallback
import com.privovio.login.session.SsoTokenEvent
import org.greenrobot.eventbus.EventBus

/**
 * Handles uid://sso, the address an identity provider's sign-in returns to: hands its token to the
 * open sign-in screen. A return without a token is reported as not found.
 */
class LoginSsoResultHandler : RouteEndpoint() {

    override fun handle(request: RouteRequest, callback: RouteCallback) {
        val token = request.uri.getQueryParameter("token")
        if (token.isNullOrEmpty()) {
            callback.onError(request, RouteRequest.CODE_NOT_FOUND)
            return
        }
        EventBus.getDefault().post(SsoTokenEvent(token))
        callback.onSuccess(request)
    }
}
