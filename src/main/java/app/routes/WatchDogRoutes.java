/*
 * Maps six PIN, password, fingerprint and guard verification paths to classes named by string,
 * with no interceptor objects passed.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class WatchDogRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "/pin_verify", "com.raldero.watchdog.ui.pinverify.PinVerifyActivity", false);
        registry.addRoute("", "", "/psw_verify", "com.raldero.watchdog.ui.pswverify.PswVerifyActivity", false);
        // This /pin_setting entry is separate from /setting_pin in MainRoutes, which names a
        // different class in another package.
        registry.addRoute("", "", "/pin_setting", "com.raldero.watchdog.ui.settingpin.SettingPinActivity", false);
        registry.addRoute("", "", "/pin_guard", "com.raldero.watchdog.ui.pinguard.PinGuardActivity", false);
        registry.addRoute("", "", "/fingerpring_verify", "com.raldero.watchdog.ui.fingerprintverify.FingerPrintVerifyActivity", false);
        registry.addRoute("", "", "/watch_dog", "com.raldero.watchdog.ui.watchdog.WatchDogActivity", false);
    }

}
