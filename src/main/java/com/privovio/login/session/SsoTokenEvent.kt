package com.privovio.login.session

/**
 * Posted on the default EventBus when an identity provider's sign-in comes back into the app
 * (uid://sso) with its token; the open sign-in screen exchanges the token for a session.
 */
class SsoTokenEvent(val token: String)
