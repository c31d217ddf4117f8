/*
 * A single static table that is filled once when the class loads; callers index it by a status's
 * ordinal and branch on the number stored there.
 */
package com.privovio.network.ui.wifi.iot.ppsk.device;

import com.privovio.network.repository.models.IotStatus;

// Maps IotStatus ordinals to the case indices used when switching on a status.
public final class IotStatusSwitchMap {
    /**
     * Sized to the number of IotStatus constants, so every ordinal is a valid index; a slot for
     * any constant not assigned below stays 0, which matches none of the numbers 1 to 4.
     */
    public static final int[] $SwitchMap$com$uum$network$repository$models$IotStatus = new int[IotStatus.values().length];

    static {
        $SwitchMap$com$uum$network$repository$models$IotStatus[IotStatus.PENDING.ordinal()] = 1;
        $SwitchMap$com$uum$network$repository$models$IotStatus[IotStatus.ENABLE.ordinal()] = 2;
        $SwitchMap$com$uum$network$repository$models$IotStatus[IotStatus.DENY.ordinal()] = 3;
        $SwitchMap$com$uum$network$repository$models$IotStatus[IotStatus.DISABLE.ordinal()] = 4;
    }
}
