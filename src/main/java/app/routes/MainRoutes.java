/*
 * Maps ten general app paths to classes named by string. Three of them share one main class, and
 * two kinds of interceptor object appear.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class MainRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "/uda/authorization", "com.ui.android.ui.qr.udaauthorization.UdaAuthorizationActivity", false);
        // The QR scanning route alone gets a ScanQrInterceptor, while the other two qr-package
        // routes pass none.
        registry.addRoute("", "", "/scan_qr", "com.ui.android.ui.qr.ScanQRActivity", false, new com.ui.android.ui.qr.ScanQrInterceptor());
        registry.addRoute("", "", "/feedback", "com.ui.android.ui.feedback.FeedbackActivity", false);
        registry.addRoute("", "", "/options", "com.ui.android.ui.options.AppOptionsActivity", false);
        registry.addRoute("", "", "/setting", "com.ui.android.ui.setting.SettingActivity", false);
        registry.addRoute("", "", "/request_login", "com.ui.android.ui.qr.loginauthorization.LoginAuthorizationActivity", false);
        // This path and the next two all target the same MainActivity string. Each call builds its
        // own LoginInterceptor, so one register call creates three separate instances.
        registry.addRoute("", "", "/notifications", "com.ui.android.ui.main.MainActivity", false, new com.ui.android.ui.main.LoginInterceptor());
        registry.addRoute("", "", "/main", "com.ui.android.ui.main.MainActivity", false, new com.ui.android.ui.main.LoginInterceptor());
        registry.addRoute("", "", "/device/available", "com.ui.android.ui.main.MainActivity", false, new com.ui.android.ui.main.LoginInterceptor());
        registry.addRoute("", "", "/setting_pin", "com.ui.android.ui.setting.pin.PinSettingActivity", false);
    }

}
