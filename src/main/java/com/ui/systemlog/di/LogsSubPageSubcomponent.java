/*
 * Declares the Dagger Android injector for LogsFilterFragment, with a nested factory that creates
 * it per instance.
 */
package com.ui.systemlog.di;

import com.ui.systemlog.ui.logs.filter.LogsFilterFragment;
import dagger.android.AndroidInjector;

public interface LogsSubPageSubcomponent extends AndroidInjector<LogsFilterFragment> {
    public interface Factory extends AndroidInjector.Factory<LogsFilterFragment> {
    }
}
