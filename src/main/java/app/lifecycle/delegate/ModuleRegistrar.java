/*
 * Two void hooks, each given a Context and a list: one of Module objects, one of
 * ActivityLifecycleCallbacks.
 */
package app.lifecycle.delegate;

import android.app.Application;
import android.content.Context;

import java.util.List;

public interface ModuleRegistrar {
    void initDelegates(Context context, List<Module> list);

    void initCallbacks(Context context, List<Application.ActivityLifecycleCallbacks> list);
}
