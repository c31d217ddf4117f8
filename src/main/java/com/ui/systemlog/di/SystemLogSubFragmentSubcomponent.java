package com.ui.systemlog.di;

import com.ui.systemlog.ui.main.filter.SystemLogFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for SystemLogFragment, created through its nested factory.
 */
public interface SystemLogSubFragmentSubcomponent extends AndroidInjector<SystemLogFragment> {
    public interface Factory extends AndroidInjector.Factory<SystemLogFragment> {
    }
}
