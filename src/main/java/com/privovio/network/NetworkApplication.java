/*
 * Registers itself as a module and, in onCreate, fills its dependencies through
 * NetworkComponentProvider before tying session events to Wi-Fi handling. A session change clears
 * the stored network preferences. A successful login asks the Wi-Fi connect manager to check the
 * connection state, and onCreate makes the same check once right away.
 */
package com.privovio.network;

import android.app.Application;
import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.network.api.WifiVpnRepository;
import com.privovio.network.di.NetworkComponentProvider;
import com.privovio.network.prefs.NetworkPrefs;
import com.privovio.network.wifi.WifiConnectManager;

import app.lifecycle.delegate.BaseModule;
import app.lifecycle.delegate.Module;
import app.lifecycle.delegate.ModuleRegistrar;

import java.util.List;

public class NetworkApplication extends BaseModule implements ModuleRegistrar {

    NetworkPrefs networkMonitor;
    WifiVpnRepository vpnManager;
    WifiConnectManager wifiStateManager;
    SessionManager lifecycleManager;

    @Override
    public void initDelegates(Context context, List<Module> list) {
        // Adds this module itself to the delegate list it is given.
        list.add(this);
    }

    @Override
    public void onTerminate(Application application) {

    }

    @Override
    public void onCreate(Application application) {
        super.setApplication(application);
        // Must run before the listener is added below, because this call is what sets
        // lifecycleManager, networkMonitor and wifiStateManager; without it those fields stay
        // null.
        NetworkComponentProvider.INSTANCE.inject(this);

        lifecycleManager.addListener(new SessionManager.NoOpSessionListener() {
            @Override
            public void onSessionChanged(boolean isSessionIn) {
                networkMonitor.clear();
            }

            @Override
            public void onLoginSuccess() {
                wifiStateManager.checkConnectionState();
            }
        });
        wifiStateManager.checkConnectionState();

    }

    @Override
    public void initCallbacks(Context context, List<Application.ActivityLifecycleCallbacks> list) {
    }
}
