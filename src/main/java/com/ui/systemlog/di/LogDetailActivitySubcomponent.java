/*
 * Declares the Dagger Android injector for LogDetailActivity, with a nested factory that creates
 * it per instance.
 */
package com.ui.systemlog.di;

import com.ui.systemlog.ui.detail.LogDetailActivity;
import dagger.android.AndroidInjector;

public interface LogDetailActivitySubcomponent extends AndroidInjector<LogDetailActivity> {
    public interface Factory extends AndroidInjector.Factory<LogDetailActivity> {}
}
