/*
 * Fills a static int array once, when the class is loaded, giving COMPLETED, FOUR_WAY_HANDSHAKE
 * and DISCONNECTED the values 1, 2 and 3.
 */
package com.privovio.network.wifi;

import android.net.wifi.SupplicantState;

/**
 * Lookup table from {@link SupplicantState} ordinals to switch case numbers.
 */
public final class WifiSupplicantStateMap {
    /**
     * Sized from SupplicantState.values() so every ordinal is a valid index; states not set below
     * read 0.
     */
    public static final int[] $SwitchMap$android$net$wifi$SupplicantState = new int[SupplicantState.values().length];

    static {
        $SwitchMap$android$net$wifi$SupplicantState[SupplicantState.COMPLETED.ordinal()] = 1;
        $SwitchMap$android$net$wifi$SupplicantState[SupplicantState.FOUR_WAY_HANDSHAKE.ordinal()] = 2;
        $SwitchMap$android$net$wifi$SupplicantState[SupplicantState.DISCONNECTED.ordinal()] = 3;
    }
}
