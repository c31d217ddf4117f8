/*
 * Static setters an injector calls to fill the three package-private fields of a FeedbackActivity;
 * each one only assigns its argument, with no check for null.
 */
package com.ui.android.ui.feedback;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;

/**
 * Field setters for the injected members of FeedbackActivity.
 */
public final class FeedbackActivity_MembersInjector {
    public static void injectSessionManager(FeedbackActivity instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectAppPreferences(FeedbackActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    /**
     * This value becomes part of the screen's title text.
     */
    public static void injectAppName(FeedbackActivity instance, String appName) {
        instance.appName = appName;
    }
}
