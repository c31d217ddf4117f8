/*
 * Contract through which the authorization screen shows loading and progress states, reports
 * success or error text, signals that authorization finished and closes itself.
 */
package com.ui.android.ui.qr.udaauthorization;

import app.resources.LifecycleMarker;

public interface UdaAuthorizationView extends LifecycleMarker {
    void showLoading();

    void showProgress();

    void hideLoading();

    void finishView();

    void onAuthorized();

    void showSuccess(String str);

    void showError(String str);
}
