/*
 * Supplies the scan activity itself as the ScanQRView implementation.
 */
package com.ui.android.ui.qr;

public class ScanQRModule {

    ScanQRView provideView(ScanQRActivity activity) {
        return activity;
    }
}
