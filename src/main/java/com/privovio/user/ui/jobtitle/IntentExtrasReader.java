/*
 * Reads WhatIDoActivity's launch values from its Intent extras, one method per key, and exposes
 * the activity itself as its UserInfoView. AreaCodeFactory, StaffIdFactory and the other Factory
 * classes beside it each call one of these methods.
 */
package com.privovio.user.ui.jobtitle;

import android.content.Intent;

import com.privovio.user.ui.detail.info.UserInfoView;

public class IntentExtrasReader {
    UserInfoView asView(WhatIDoActivity activity) {
        return activity;
    }

    String getAreaCode(WhatIDoActivity activity) {
        Intent intent = activity.getIntent();
        // A null intent gives an empty string. A present intent without the key gives null, since
        // getStringExtra returns null for a missing extra; the same holds for the other string
        // getters.
        if (intent != null) {
            return intent.getStringExtra("AREA_CODE");
        }
        return "";
    }

    String getLastName(WhatIDoActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            return intent.getStringExtra("LAST_NAME");
        }
        return "";
    }

    String getStaffId(WhatIDoActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            return intent.getStringExtra("STAFF_ID");
        }
        return "";
    }

    int getType(WhatIDoActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            // Falls back to 1 both when the intent is null and when it has no TYPE extra.
            return intent.getIntExtra("TYPE", 1);
        }
        return 1;
    }

    String getWhatIDo(WhatIDoActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            return intent.getStringExtra("WHAT_I_DO");
        }
        return "";
    }
}
