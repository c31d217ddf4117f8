/*
 * Answers isConnected from the active network reported by the system connectivity service,
 * querying anew on each call.
 */
package app.core.common.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the connection state from the ConnectivityManager at each call.
 */
public class ConfigStoreImpl implements ConfigStore {
    private final Context context;

    public ConfigStoreImpl(Context context) {
        // Holds the application context when there is one, so the store does not keep an Activity
        // alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
