/*
 * Declares the Dagger-Android injector for ScanQRActivity, with a nested factory type that creates
 * it.
 */
package com.ui.android.component;

import com.ui.android.ui.qr.ScanQRActivity;

import dagger.android.AndroidInjector;

public interface ScanQRSubcomponent extends AndroidInjector<ScanQRActivity> {

    interface Builder extends AndroidInjector.Factory<ScanQRActivity> {
    }
}
