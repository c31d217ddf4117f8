/*
 * Static setters that write verifyMode, guardInterval and the error toaster straight into a
 * FingerPrintVerifyActivity. They assign without checks, so a null interval or helper is stored as
 * given.
 */
package com.raldero.watchdog.ui.fingerprintverify;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class FingerPrintVerifyFieldSetter {

    public static void setVerifyMode(FingerPrintVerifyActivity target, int verifyMode) {
        target.verifyMode = verifyMode;
    }

    public static void setGuardInterval(FingerPrintVerifyActivity target, Long guardInterval) {
        target.guardInterval = guardInterval;
    }

    public static void setHelper(FingerPrintVerifyActivity target, ErrorToaster helper) {
        target.helper = helper;
    }

}
