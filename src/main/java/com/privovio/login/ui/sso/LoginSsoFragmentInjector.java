/*
 * Static setters that place a LoginSsoFragment's dependencies into its fields after the fragment
 * exists, one method per field. preferences and preferenceStore are separate fields of the same
 * type.
 */
package com.privovio.login.ui.sso;

import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.preferences.AppPreferences;

public final class LoginSsoFragmentInjector {
    public static void injectPreferences(LoginSsoFragment fragment, AppPreferences preferences) {
        fragment.preferences = preferences;
    }

    public static void injectApiService(LoginSsoFragment fragment, ApiEndpoints apiService) {
        fragment.apiEndpoints = apiService;
    }

    public static void injectPreferenceStore(LoginSsoFragment fragment, AppPreferences preferenceStore) {
        fragment.preferenceStore = preferenceStore;
    }

}
