/*
 * Maps six login and password paths to classes named by string; only the change-password route
 * also passes an object, a new PolicyInterceptor.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class LoginRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "/mfa", "com.privovio.login.ui.mfa.MfaWebActivity", false);
        registry.addRoute("", "", "/security", "com.privovio.login.ui.security.SecurityWebActivity", false);
        registry.addRoute("", "", "/login/change_pass", "com.privovio.login.ui.pass.change.ChangePassActivity", false, new com.privovio.login.ui.pass.change.PolicyInterceptor());
        registry.addRoute("", "", "/login/reset_pass", "com.privovio.login.ui.pass.reset.ResetPassActivity", false);
        registry.addRoute("", "", "/login/pass/expired", "com.privovio.login.ui.pass.expired.PassExpiredActivity", false);
        // The bare /login path is registered as its own entry alongside the longer /login/...
        // paths.
        registry.addRoute("", "", "/login", "com.privovio.login.ui.LoginActivity", false);
    }

}
