/*
 * Reports whether lock wiring is complete from a list of key/value configs.
 */
package com.privovio.basebusiness.helpers;

import com.privovio.data.models.device.DeviceConfig;

import java.util.List;

public class WiringStateUtils {
    public static boolean hasValidLockWiring(List<DeviceConfig> wiringConfigs){
        boolean drCom = false, drNo = false, drNc = false;
        boolean weCom = false, weNo = false, weNc = false;
        if(wiringConfigs != null){
            for(DeviceConfig conf : wiringConfigs){
                if(conf != null){
                    // Unknown keys are ignored, and a repeated key overwrites the earlier value;
                    // only the exact value "on" counts as wired.
                    switch (conf.getKey()){
                        case "wiring_state_lock-dry-com":
                            drCom = "on".equals(conf.getValue());
                            break;
                        case "wiring_state_lock-dry-no":
                            drNo = "on".equals(conf.getValue());
                            break;
                        case "wiring_state_lock-dry-nc":
                            drNc = "on".equals(conf.getValue());
                            break;
                        case "wiring_state_lock-wet-com":
                            weCom = "on".equals(conf.getValue());
                            break;
                        case "wiring_state_lock-wet-no":
                            weNo = "on".equals(conf.getValue());
                            break;
                        case "wiring_state_lock-wet-nc":
                            weNc = "on".equals(conf.getValue());
                            break;
                    }
                }
            }
        }
        // Needs the common terminal plus NO or NC on the same side, e.g. dry-com with dry-nc is
        // true, but dry-com with wet-no is false; a null list is false.
        return (drCom && (drNc||drNo)) || (weCom && (weNc||weNo));
    }
}
