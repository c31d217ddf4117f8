/*
 * Declares the Dagger Android injector for CaptureListActivity, with a nested factory that creates
 * it per instance.
 */
package com.ui.systemlog.di;

import com.ui.systemlog.ui.capture.CaptureListActivity;
import dagger.android.AndroidInjector;

public interface CaptureListActivitySubcomponent extends AndroidInjector<CaptureListActivity> {
    public interface Factory extends AndroidInjector.Factory<CaptureListActivity> {}
}
