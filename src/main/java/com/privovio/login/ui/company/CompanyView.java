/*
 * Screen callbacks for a presenter: show or hide loading, list identity providers with a flag, and
 * deliver a UidAccount result.
 */
package com.privovio.login.ui.company;

import com.privovio.basebusiness.authentication.UidAccount;
import com.privovio.data.models.sso.CompanyIdentityProvider;

import app.resources.LifecycleMarker;

import java.util.ArrayList;

public interface CompanyView extends LifecycleMarker {
    void showIdentityProviders(ArrayList<CompanyIdentityProvider> data, boolean hasIdpId);

    void hideLoading();

    void showLoading();

    void onAuthResult(UidAccount uidAccount);
}
