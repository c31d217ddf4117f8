/*
 * Adds two dumpapp commands, under the plugin name passed to the superclass, that start and stop
 * logging of Wi-Fi broadcasts. The register command attaches a receiver for network state,
 * supplicant connection, supplicant state and Wi-Fi state changes; each broadcast it gets logs its
 * action, the current connection info and extras specific to that action. The receiver, filter and
 * WifiManager are created once per plugin and reused, so register and unregister must alternate:
 * unregistering a receiver that is not registered makes Context.unregisterReceiver throw
 * IllegalArgumentException.
 */
package com.privovio.basebusiness.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.facebook.stetho.dumpapp.DumperContext;

import app.util.CommandDumperPlugin;
import app.core.log.AnalyticsTracker;
import app.core.log.Logger;
import java.io.PrintStream;
import java.util.Iterator;

public class WifiPlugin extends CommandDumperPlugin {

    /**
     * One logger is shared by all instances; every message goes to the log, not to the dumpapp
     * output stream.
     */
    private static final Logger logger = AnalyticsTracker.getInstance().getLogger("misc", "WifiPlugin");

    private Context context;
    private WifiManager wifiManager;
    private IntentFilter intentFilter;

    public WifiPlugin(Context context) {
        super("com.privovio.network.ui.wifi");
        this.context = context;

        // The filter is built once in the constructor and reused on every registration.
        intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // The service is obtained through the application context, so the manager does not hold on
        // to the context passed in.
        wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private void printWifiInfo() {
        // Reads the current connection snapshot. It is logged on every broadcast so each state
        // change can be compared with what getConnectionInfo reports at that moment.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        logger.info("printWifiInfo: " + wifiInfo);
    }

    /**
     * A single instance per plugin; registering and unregistering must use this same object for
     * Android to match them.
     */
    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            logger.info("onReceive: " + action);
            printWifiInfo();

            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                String bssid = intent.getStringExtra(WifiManager.EXTRA_BSSID);
                logger.debug("NetworkInfo: " + networkInfo.getExtraInfo() + ", " + networkInfo);
                logger.debug("bssid: " + bssid);
            } else if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
            } else if (action.equals(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION)) {
                // Defaults to false when the broadcast has no connected extra.
                boolean connected = intent.getBooleanExtra(WifiManager.EXTRA_SUPPLICANT_CONNECTED, false);
                logger.debug("SUPPLICANT connected: " + connected);
            } else if (action.equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
                SupplicantState state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                logger.debug("SupplicantState: " + state);
                // The error code is logged only when the broadcast carries one, so the fallback of
                // 0 is never printed.
                if (intent.hasExtra(WifiManager.EXTRA_SUPPLICANT_ERROR)) {
                    logger.debug("SUPPLICANT_ERROR: " +
                            intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0));
                }
            } else if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // WIFI_STATE_UNKNOWN is the default when the extra is missing; the state is logged
                // as the raw int constant, for example 3 for WIFI_STATE_ENABLED.
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                logger.debug("wifi_state: " + state);
            } else if (action.equals(WifiManager.RSSI_CHANGED_ACTION)) {

            } else if (action.equals(WifiManager.NETWORK_IDS_CHANGED_ACTION)) {

            }
        }
    };

    private void startListening() {
        // Registers on the context given to the constructor; listening goes on until unregister
        // runs, independent of the dumpapp session that started it.
        context.registerReceiver(stateReceiver, intentFilter);
    }

    private void stopListening() {
        context.unregisterReceiver(stateReceiver);
    }

    // dumpapp commands that start and stop logging of Wi-Fi broadcasts
    @Override protected void registerCommands() {
        // The arguments and the output stream are ignored; the only effect is registering the
        // receiver, and results appear in the log rather than in the dumpapp output.
        addCommand("register", "", new CommandHandler() {
            @Override
            public void execute(DumperContext dumpContext, PrintStream writer, Iterator<String> args) {
                startListening();
            }
        });

        // Calling this without an earlier register, or calling it twice, reaches
        // unregisterReceiver with a receiver that is not registered.
        addCommand("unregister", "", new CommandHandler() {
            @Override
            public void execute(DumperContext dumpContext, PrintStream writer, Iterator<String> args) {
                stopListening();
            }
        });
    }
}
