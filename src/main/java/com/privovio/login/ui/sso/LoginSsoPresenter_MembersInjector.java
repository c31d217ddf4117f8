/*
 * Static field setters, one for each LoginSsoPresenter dependency, that fill in a presenter after
 * its constructor has run. The presenter factory calls each of them once in get(). They write the
 * presenter's package-visible fields directly, which works because this class is in the same
 * package.
 */
package com.privovio.login.ui.sso;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.login.api.LoginRepository;
import com.privovio.login.ui.LoginResultHandler;

public final class LoginSsoPresenter_MembersInjector  {
    /**
     * No setter here checks its argument. A null is stored as is and only fails when the presenter
     * later uses that field.
     */
    public static void injectFragment(LoginSsoPresenter instance, LoginSsoFragment fragment) {
        instance.fragment = fragment;
    }
    public static void injectLoginManager(LoginSsoPresenter instance, LoginRepository loginManager) {
        instance.loginManager = loginManager;
    }

    public static void injectUserSession(LoginSsoPresenter instance, SessionManager userSession) {
        instance.userSession = userSession;
    }

    public static void injectMessageHandler(LoginSsoPresenter instance, ErrorToaster messageHandler) {
        instance.messageHandler = messageHandler;
    }

    public static void injectContext(LoginSsoPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectGson(LoginSsoPresenter instance, com.google.gson.Gson gson) {
        instance.gson = gson;
    }

    public static void injectDataCache(LoginSsoPresenter instance, AppPreferences dataCache) {
        instance.dataCache = dataCache;
    }

    public static void injectRouter(LoginSsoPresenter instance, LoginResultHandler router) {
        instance.router = router;
    }

}
