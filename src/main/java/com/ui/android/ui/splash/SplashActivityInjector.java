/*
 * Sets SplashActivity's two injected dependencies by writing its package-private fields directly,
 * so it must stay in the same package.
 */
package com.ui.android.ui.splash;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.repo.AppRepository;

public final class SplashActivityInjector {
    public static void injectSessionManager(SplashActivity instance, SessionManager value) {
        instance.sessionManager = value;
    }

    public static void injectAppRepository(SplashActivity instance, AppRepository value) {
        instance.appRepository = value;
    }
}
