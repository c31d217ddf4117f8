/*
 * Gives Module implementations a shared application context: setApplication stores the Application
 * and getApplicationContext returns it, so the context stays null until setApplication runs.
 * attachBaseContext only logs its argument without keeping it, and onCreate is left for
 * subclasses.
 */
package app.lifecycle.delegate;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public abstract class BaseModule implements Module {
    protected Context appContext;

    @Override
    public Context getApplicationContext() {
        Log.d("ApplicationLife", "getApplicationContext: " + appContext);
        return appContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        Log.d("ApplicationLife", "attachBaseContext: " + base);
    }

    @Override
    public void setApplication(Application app) {
        this.appContext = app;
    }

    /**
     * Nothing to release by default.
     */
    @Override
    public void onTerminate(Application app) {
    }

}
