/*
 * Presenter for the settings screen whose one action hands PIN changes to the FingerprintPinApi
 * service, which it looks up in onCreate.
 */
package com.ui.android.ui.setting;

import android.content.Context;

import app.mvp.BasePresenter;
import app.core.router.Router;
import app.fingerprint.FingerprintPinApi;

public class SettingPresenter extends BasePresenter<SettingView> {
    Context context;
    private FingerprintPinApi pinService;
    SettingActivity activity;

    public SettingPresenter(SettingView view) {
        super(view);
    }

    /**
     * Only valid after onDismiss (the presenter's create hook), which sets pinService.
     */
    void modifyPinCode() {
        // pinService is assigned only in onCreate, so a call before that throws
        // NullPointerException; activity comes from field injection and is passed to the service
        // as is.
        this.pinService.modifyPinCode(this.activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The lookup happens after super.onCreate, and it is the only place pinService gets a
        // value.
        this.pinService = Router.getService(FingerprintPinApi.class, "/singleton");
    }
}
