/*
 * Declares the Dagger Android injector for LogsFragment, plus the nested factory that creates it
 * per instance.
 */
package com.ui.systemlog.di;

import com.ui.systemlog.ui.logs.LogsFragment;
import dagger.android.AndroidInjector;

public interface LogsFragmentSubcomponent extends AndroidInjector<LogsFragment> {
    public interface Factory extends AndroidInjector.Factory<LogsFragment>{

    }
}
