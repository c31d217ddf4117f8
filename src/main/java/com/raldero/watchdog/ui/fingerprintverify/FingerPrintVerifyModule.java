/*
 * Supplies the fingerprint screen's injected values from its launching intent. The mode comes from
 * "EXTRA_MODE" and the interval from "EXTRA_INTERVAL", and both default to zero when the intent or
 * the extra is missing. The activity itself serves as the view.
 */
package com.raldero.watchdog.ui.fingerprintverify;

import android.content.Intent;

public class FingerPrintVerifyModule {

    int provideMode(FingerPrintVerifyActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            // PinRouter sends mode 4 under this key, so that route yields verifyMode 4 here.
            return intent.getIntExtra("EXTRA_MODE", 0);
        }
        return 0;
    }

    Long provideInterval(FingerPrintVerifyActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            // Returns a boxed 0L rather than null, which satisfies the non-null check in
            // IntervalFactory.
            return intent.getLongExtra("EXTRA_INTERVAL", 0L);
        }
        return 0L;
    }

    FingerPrintVerifyView provideView(FingerPrintVerifyActivity activity) {
        return activity;
    }
}
