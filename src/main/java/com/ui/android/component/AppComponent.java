/*
 * Top-level Dagger component. It injects AppComponentFactory as an AndroidInjector, and its
 * parameterless provision methods hand out graph objects to code that holds the component. These
 * objects are the session manager, the remote account source, preferences, endpoints, Gson, the
 * activity tracker and the two push types.
 */
package com.ui.android.component;

import com.google.gson.Gson;
import com.ui.android.cmpts.push.FoundDeviceNotifier;
import com.ui.android.cmpts.push.PushManager;
import com.privovio.basebusiness.ActivityTracker;
import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<AppComponentFactory>, app.core.inject.component.DaggerComponent {

    SessionManager accountManager();

    AccountRemoteSource apiClient();

    AppPreferences localeManager();

    ApiEndpoints apiConfig();

    Gson gson();

    ActivityTracker baseConfig();

    PushManager pushService();

    FoundDeviceNotifier pushRegistry();

}
