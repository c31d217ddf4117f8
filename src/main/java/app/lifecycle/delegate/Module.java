/*
 * Declares the context and lifecycle calls a module accepts, each taking an Application or a
 * Context.
 */
package app.lifecycle.delegate;

import android.app.Application;
import android.content.Context;

public interface Module {
    Context getApplicationContext();

    void attachBaseContext(Context base);

    void setApplication(Application app);

    void onCreate(Application app);

    void onTerminate(Application app);
}
