/*
 * Checks a model string against a fixed set of five names using exact, case-sensitive switch
 * matching, and answers false for any other value.
 */
package com.ui.armap.geometry;

import android.text.TextUtils;

public class ApModelCheck {
    /**
     * 判斷是否為支援的 AP 型號
     */
    public static boolean isSupportedModel(String model){
        boolean ans  = false;
        // Null or empty input returns false before the switch is reached, since a switch on a null
        // String throws.
        if(TextUtils.isEmpty(model)){
            return ans;
        }

        switch (model){
            case "UDA-LITE":
                ans = true;
                break;
            case "UDA":
                ans = true;
                break;
            case "UAP-AC-IW":
                ans = true;
                break;
            case "UAP-AC-IW-PRO":
                ans = true;
                break;
            case "UDIM-AT":
                ans = true;
                break;
        }
        return ans;
    }
}
