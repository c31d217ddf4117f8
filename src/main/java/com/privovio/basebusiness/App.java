/*
 * Application subclass whose initialize() builds the app component, injects its own fields, seeds
 * stored ids, runs startup initializers and registers activity callbacks. Device details go to the
 * ESM repository through collectEsmInfo at two points: at startup if a session is already logged
 * in, and on each login success reported by SessionManager. The class keeps a static base context
 * and the most recently resumed activity. getComponent and the injected fields are null until
 * initialize has run.
 */
package com.privovio.basebusiness;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.privovio.basebusiness.api.EsmRepository;
import com.privovio.basebusiness.injection.component.AppComponent;
import com.privovio.basebusiness.injection.component.AppComponentImpl;
import com.privovio.basebusiness.startup2.InitializerRunner;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.data.models.esm.EsmCollectParam;

import common.framework.core.BaseApplication;
import common.framework.core.device.DeviceInfo;
import app.core.log.AnalyticsTracker;
import app.core.log.Logger;

public class App extends BaseApplication {

    /**
     * Fetched once per App instance from the shared AnalyticsTracker, then used by the Rx error
     * handler and the TrueTime callback.
     */
    Logger logger = AnalyticsTracker.getInstance().getLogger("ui", "App");

    InitializerRunner initializerRunner;

    ActivityTracker activityTracker;

    SessionManager sessionManager;

    RetrofitManager retrofitManager;

    EsmRepository esmRepository;

    AppPreferences appPreferences;

    /**
     * Static, so getAppContext answers without an App reference; it is null until
     * attachBaseContext runs.
     */
    private static Context appContext;

    private Activity currentActivity;

    /**
     * Only onActivityResumed acts: currentActivity ends up as the activity resumed last and is not
     * cleared when that activity pauses or is destroyed.
     */
    private ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }


        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }


        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    // Sends the device details and stores the device id returned by the server.
    private void collectEsmInfo() {
        // Build.MODEL appears in three fields; with brand "B1", model "M1" and release "12" they
        // read "B1 M1", "M1" and "M1,12".
        EsmCollectParam param = new EsmCollectParam(
                "Android", appPreferences.getClientUniqueId(),
                DeviceInfo.getIdentifier(App.this),
                Build.BRAND + " " + Build.MODEL, Build.MODEL, Build.MODEL + "," + Build.VERSION.RELEASE,
                Build.HARDWARE, "", "", DeviceInfo.getLatitude(), DeviceInfo.getLongitude(),
                DeviceInfo.getNetworkType(App.this), DeviceInfo.getCarrierName(App.this),
                DeviceInfo.getLocale(), DeviceInfo.getOsVersion(), DeviceInfo.isRooted(
                App.this), DeviceInfo.isEmulator(App.this),
                DeviceInfo.isUsbDebugging(App.this), DeviceInfo.isMockLocation(App.this)
        );

        // The result is handled on the scheduler given to subscribeOn. Errors are swallowed, so a failed
        // call leaves the stored device id unchanged.
        esmRepository.collect(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(result -> {
                    // TextUtils.isEmpty covers both a null and an empty device id, and a null data
                    // object is checked first.
                    if (result.data != null && !TextUtils.isEmpty(result.data.getDeviceId())) {
                        appPreferences.setDeviceId(result.data.getDeviceId());
                    }
                }, error -> {

                });
    }

    public static AppComponent getComponent(Context context) {
        // Goes through the application context, so any context from this process works; it throws
        // ClassCastException if the application is not an App, and it returns null before
        // initialize.
        return ((App) context.getApplicationContext()).component;
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void initialize() {
        // The component must exist before inject(this), and injection must finish before the lines
        // below, because each of them reads an injected field.
        component = AppComponentImpl.builder()
                .application(this)
                .build();
        component.inject(this);
        // The client id and fingerprint are written only when none is stored, so a stored value is
        // kept as it is.
        if (TextUtils.isEmpty(appPreferences.getClientUniqueId())) {
            appPreferences.setClientUniqueId(DeviceInfo.getUniqueId(this));
        }
        if (TextUtils.isEmpty(appPreferences.getFingerprint())) {
            appPreferences.setFingerprint(DeviceInfo.getFingerprint(this));
        }

        // Initializers run after injection and id seeding, so both stored ids are in place when
        // they start.
        initializerRunner.invoke(this);

        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        // activityTracker receives the application before it is registered, so it already has it
        // when its first callback arrives.
        activityTracker.setApplication(this);
        registerActivityLifecycleCallbacks(activityTracker);

        // Sends errors that reach RxJava's global handler to the logger, instead of RxJava's
        // default of passing them to the thread's uncaught exception handler.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(throwable -> logger.error(throwable));
        // Network time is fetched on the io scheduler, so startup does not wait for it; success is
        // only logged and failure only printed.
        com.instacart.library.truetime.TrueTimeRx.build().initializeRx("time.apple.com")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        date -> {
                            logger.info("TrueTime was initialized and we have a time: " + date);
                        },
                        throwable -> throwable.printStackTrace());

        // Only onLoginSuccess is overridden; the other session events keep the no-op behavior.
        sessionManager.addListener(new SessionManager.NoOpSessionListener() {

            @Override
            public void onLoginSuccess() {
                collectEsmInfo();
            }
        });

        // Covers a session that is already logged in at startup, since the listener alone would
        // send details only on the next login.
        if (sessionManager.isLoggedIn()) {
            collectEsmInfo();
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the base context, so it follows super.attachBaseContext.
        androidx.multidex.MultiDex.install(this);
        appContext = base;
    }

    /**
     * Set in initialize and read through getComponent.
     */
    protected AppComponent component;

    @Override
    public void onTerminate() {
        super.onTerminate();
        // On Android, onTerminate is called only in emulated environments, so this unregistration
        // does not run on production devices.
        if (lifecycleCallbacks != null) {
            unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }
}
