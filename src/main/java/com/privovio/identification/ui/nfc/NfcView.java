/*
 * Callbacks through which NfcPresenter drives the NFC screen: loading indicators, tag notices,
 * user names and dialogs. submitNfc uses setLoading, while the other requests use showLoading and
 * hideLoading.
 */
package com.privovio.identification.ui.nfc;

import com.privovio.data.models.nfc.NfcTransferResult;

import app.resources.LifecycleMarker;

public interface NfcView extends LifecycleMarker {

    void setLoading(boolean show);

    void showLoading();

    void hideLoading();

    void onCardAdded();

    void onTagRead();

    void onTransferred(String pendingUserName, NfcTransferResult result);

    void showAlreadyBound();

    void showTagId(String token);

    void showBoundDialog(NfcTransferResult result, String nfcId);

    void showUserName(String name);

    void showTransferDialog(boolean show, String hint, String detail);
}
