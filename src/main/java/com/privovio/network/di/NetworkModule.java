/*
 * Supplies the network API, the system Wi-Fi manager, a Wi-Fi state holder and a Wi-Fi connector
 * to the dependency graph; the generated factories below call these methods.
 */
package com.privovio.network.di;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.network.api.NetworkApi;
import com.privovio.network.wifi.WifiConnector;
import com.privovio.network.wifi.WifiConnectorFactory;
import com.privovio.network.wifi.WifiStateManager;

public class NetworkModule {

    NetworkApi provideRepository(RetrofitManager serviceLocator) {
        return serviceLocator.getService(NetworkApi.class);
    }

    WifiManager provideWifiManager(Context context) {
        // Goes through the application context, so the service comes from the application rather
        // than whichever Context was passed.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    WifiStateManager provideSiteStore() {
        // Every call constructs a new instance.
        return new WifiStateManager();
    }

    /**
     * Static, so its factory holds no module instance.
     */
    static WifiConnector provideDeviceApi(WifiConnectorFactory wifiConnectorFactory) {
        return wifiConnectorFactory.create();
    }
}
