/*
 * Each setter writes one dependency straight into the fragment's field, which is why those fields
 * are lateinit and visible from Java. A field whose setter has not run throws when it is first
 * read.
 */
package com.privovio.login.ui.company;

import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;

/**
 * Static setters LoginComponent uses to fill LoginCompanyFragment's injected fields.
 */
public final class LoginCompanyFragmentInjector {
    public static void injectApiEndpoints(LoginCompanyFragment fragment, ApiEndpoints apiEndpoints) {
        fragment.apiEndpoints = apiEndpoints;
    }

    public static void injectPreferences(LoginCompanyFragment fragment, AppPreferences preferences) {
        fragment.preferences = preferences;
    }

    public static void injectSessionManager(LoginCompanyFragment fragment, SessionManager sessionManager) {
        fragment.sessionManager = sessionManager;
    }
}
