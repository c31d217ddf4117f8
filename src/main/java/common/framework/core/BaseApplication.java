package common.framework.core;

import android.app.Application;

/**
 * Application whose start-up work runs in initialize(), called from onCreate.
 */
public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
    }

    public abstract void initialize();
}
