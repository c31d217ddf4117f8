/*
 * Static setters that write the gson, mLocationPreference and siteSettings fields of an already
 * constructed BaseContext; MessageHelperFactory.get calls them right after construction.
 */
package com.privovio.basebusiness.helpers;

import com.google.gson.Gson;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;

public final class ErrorMessageInjector {
    public static void injectCache(BaseContext instance, AppPreferences cache) {
        instance.siteSettings = cache;
    }

    public static void injectGson(BaseContext instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectLogger(BaseContext instance, LocationPreferences logger) {
        instance.mLocationPreference = logger;
    }
}
