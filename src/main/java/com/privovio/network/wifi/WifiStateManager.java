/*
 * Holds a single current Wi-Fi state, initially DISCONNECTED, and tells the listeners in its set
 * about each change.
 */
package com.privovio.network.wifi;

import app.util.ConcurrentSet;
import app.core.log.AnalyticsTracker;
import app.core.log.Logger;

public class WifiStateManager {
    Logger logger = AnalyticsTracker.getInstance().getLogger("ui", "WifiStateManager");
    private ConcurrentSet<WifiStateListener> listeners = new ConcurrentSet<>();
    private WifiState state = WifiState.DISCONNECTED;

    /**
     * A change to the current state is ignored. Listeners are called before state is assigned, so
     * each receives the previous value as oldState, and getState still returns it during the
     * callback; for example, DISCONNECTED to CONNECTING passes (CONNECTING, DISCONNECTED).
     */
    public void changeState(WifiState newState) {
        if (newState == state) {

            return;
        }
        logger.info("changeState:" + newState);
        listeners.forEach(new ConcurrentSet.ValueConsumer<WifiStateListener>() {
            @Override
            public void accept(WifiStateListener listener) {
                listener.onStateChanged(newState, state);
            }
        });
        state = newState;
    }

    public WifiState getState() {
        return state;
    }

    public interface WifiStateListener {
        void onStateChanged(WifiState newState, WifiState oldState);
    }
}
