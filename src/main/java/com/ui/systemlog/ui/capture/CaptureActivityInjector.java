/*
 * Writes a CaptureController into the activity's controller field from outside the activity.
 */
package com.ui.systemlog.ui.capture;

public final class CaptureActivityInjector {
    public static void injectController(CaptureListActivity target, CaptureController controller){
        target.controller = controller;
    }
}
