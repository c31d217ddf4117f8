/*
 * Builds a LogsViewModel from an initial state given by the caller and three dependencies taken
 * from injected providers: a log repository, a staff-info DAO and a Context.
 */
package com.ui.systemlog.ui.logs.bottomsheet;

import android.content.Context;

import app.data.dao.StaffInfoDao;
import com.ui.systemlog.api.SystemLogRepository;

import javax.inject.Provider;

public final class LogsPresenterFactory implements LogsViewModel.ViewModelFactory {
    private final Provider<SystemLogRepository> logRepositoryProvider;

    private final Provider<StaffInfoDao> filterProvider;

    private final Provider<Context> contextProvider;

    public LogsPresenterFactory(Provider<SystemLogRepository> logRepositoryProvider,
            Provider<StaffInfoDao> filterProvider, Provider<Context> contextProvider) {
        this.logRepositoryProvider = logRepositoryProvider;
        this.filterProvider = filterProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public LogsViewModel create(BottomSheetLogsViewState initialState) {
        // Every call asks each provider again, so whether view models share a repository, DAO or
        // Context depends on how those providers are scoped, not on this class.
        return new LogsViewModel(initialState, logRepositoryProvider.get(),
                filterProvider.get(), contextProvider.get());
    }
}
