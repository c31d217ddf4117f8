/*
 * Reads the authorization screen's inputs from the launching intent and supplies the activity as
 * the view. The extra keys match those ScanQRActivity.navigateToAuthorization puts on its route.
 * Each value is read freshly from the activity's intent on every call.
 */
package com.ui.android.ui.qr.udaauthorization;

import android.content.Intent;

public class UdaAuthorizationModule {
    String getAgentId(UdaAuthorizationActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            // Returns whatever the extra holds; the empty-string fallback applies only when the
            // activity has no intent.
            return intent.getStringExtra("AGENT_ID");
        }
        return "";
    }

    String getDeviceId(UdaAuthorizationActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            return intent.getStringExtra("DEVICE_ID");
        }
        return "";

    }

    boolean hasPermission(UdaAuthorizationActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            // Defaults to false when the extra is absent or there is no intent, which sends the
            // presenter to showError on resume.
            return intent.getBooleanExtra("HAS_PERMISSION", false);
        }
        return false;
    }

    String getName(UdaAuthorizationActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            return intent.getStringExtra("NAME");
        }
        return "";
    }

    UdaAuthorizationView provideView(UdaAuthorizationActivity activity) {
        return activity;
    }
}
