/*
 * Fluent setters for one credential row's name, click listener and WorkerData; each returns the
 * builder so calls chain.
 */
package com.privovio.identification.ui.credentials;

import android.view.View;

import com.privovio.data.models.user.WorkerData;

public interface CredentialsItemBuilder {
    CredentialsItemBuilder withName(CharSequence name);

    CredentialsItemBuilder withClickListener(View.OnClickListener clickListener);

    CredentialsItemBuilder withNfcData(WorkerData nfcData);
}
