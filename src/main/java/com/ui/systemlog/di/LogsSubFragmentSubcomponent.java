/*
 * Declares the Dagger Android injector for LogFragmentFactory, with a nested factory that creates
 * it per instance.
 */
package com.ui.systemlog.di;

import com.ui.systemlog.ui.logs.bottomsheet.LogFragmentFactory;
import dagger.android.AndroidInjector;

public interface LogsSubFragmentSubcomponent extends AndroidInjector<LogFragmentFactory> {
    public interface Factory extends AndroidInjector.Factory<LogFragmentFactory> {}
}
