/*
 * Static setters that write the appConfig, apiService and gson fields of an ErrorMessageManager,
 * for example after it has been created elsewhere.
 */
package com.privovio.basebusiness.helpers;

import com.google.gson.Gson;
import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.preferences.AppPreferences;

public final class ConfigFieldSetters {
    public static void setDomainConfig(ErrorMessageManager manager, AppPreferences appConfig) {
        manager.appConfig = appConfig;
    }

    public static void setApiClient(ErrorMessageManager manager, AccountRemoteSource apiService) {
        manager.apiService = apiService;
    }

    public static void setGson(ErrorMessageManager manager, Gson gson) {
        manager.gson = gson;
    }
}
