/*
 * Static setters for PushManager's fields, whose setter and field names differ: setSession writes
 * mAccountManager, setPreferences writes mAppPreference, setDataLoader writes mPushConfig and
 * setApi writes mDoorAccessRepository.
 */
package com.ui.android.cmpts.push;

import android.content.Context;

import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.repo.AppRepository;

public final class PushManagerInjector {
    public static void setSession(PushManager instance, SessionManager arg) {
        instance.mAccountManager = arg;
    }

    public static void setPreferences(PushManager instance, AppPreferences arg) {
        instance.mAppPreference = arg;
    }

    public static void setDataLoader(PushManager instance, AppRepository arg) {
        instance.mPushConfig = arg;
    }

    public static void setContext(PushManager instance, Context arg) {
        instance.mContext = arg;
    }

    public static void setApi(PushManager instance, AccountRemoteSource arg) {
        instance.mDoorAccessRepository = arg;
    }
}
