/*
 * Creates an ActivityLogFilterViewModel from an EventFilterViewState plus three injected
 * dependencies. The generic create casts the incoming MvRxState to EventFilterViewState, so any
 * other state type fails with ClassCastException. The constructor receives, in order, the filter
 * manager, the StaffInfoDao and the SimpleWorkerInfoDao.
 */
package com.ui.systemlog.ui.filter.event;

import app.data.dao.SimpleWorkerInfoDao;
import app.data.dao.StaffInfoDao;
import com.airbnb.mvrx.MvRxState;
import com.ui.systemlog.ui.filter.SystemLogFilterManager;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import javax.inject.Provider;

public final class EventFilterViewModelFactory implements StateViewModelCreator {
    private final Provider<SystemLogFilterManager> filterRepositoryProvider;
    private final Provider<StaffInfoDao> stateProvider;
    private final Provider<SimpleWorkerInfoDao> viewModelProvider;

    public EventFilterViewModelFactory(Provider<SystemLogFilterManager> provider, Provider<StaffInfoDao> provider2, Provider<SimpleWorkerInfoDao> provider3) {
        this.filterRepositoryProvider = provider;
        this.stateProvider = provider2;
        this.viewModelProvider = provider3;
    }

    @Override
    public BaseViewModel create(MvRxState state) {
        return create((EventFilterViewState) state);
    }

    /**
     * The providers are read on every call; whether each returns a shared or a fresh instance
     * depends on how it is bound.
     */
    public ActivityLogFilterViewModel create(EventFilterViewState eventFilterViewState) {
        return new ActivityLogFilterViewModel(eventFilterViewState, this.filterRepositoryProvider.get(), this.stateProvider.get(), this.viewModelProvider.get());
    }
}
