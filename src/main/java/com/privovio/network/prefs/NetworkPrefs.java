/*
 * Keeps the account, the password and the unique id as strings in a PrefsStore created with the
 * name "network"; clear() overwrites all three with null.
 */
package com.privovio.network.prefs;

import android.content.Context;

import app.prefs.PrefsStore;

public class NetworkPrefs extends PrefsStore {

    public NetworkPrefs(Context context) {
        super(context, "network");
    }

    @Override
    public void clear() {
        saveUniqueId(null);
        savePassword(null);
        saveAccount(null);
    }

    public void saveAccount(String account) {
        // Each setter calls commit() right after putString, so every value is persisted on its own.
        getEditor().putString("KEY_ACCOUNT", account);
        commit();
    }

    public void savePassword(String password) {
        getEditor().putString("KEY_PASS", password);
        commit();
    }

    public void saveUniqueId(String uniqueId) {
        getEditor().putString("KEY_UNIQUE_ID", uniqueId);
        commit();
    }

}
