package app.routes;

import app.router.core.regex.InterceptorRegistry;

public class SsoRoutes implements app.router.core.regex.InterceptorRegistrar {

    @Override
    public void register(InterceptorRegistry registry) {
        registry.addRoute("uid://sso.*", new com.privovio.login.ui.LoginSsoResultHandler(), true, 0);
    }

}
