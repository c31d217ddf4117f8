/*
 * Builds a MainViewModel from a given initial state and six providers; MainActivity holds a
 * factory of this type as viewModelFactory, and MainViewModel's own factory forwards each creation
 * request to it.
 */
package com.ui.android.ui.main;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.ui.android.api.DashboardRepository;

import javax.inject.Provider;

/**
 * Creates MainViewModel instances; each provider is read when a view model is created.
 */
public final class MainPresenterFactory implements MainViewModel.MainViewModelFactory {
    private final Provider<SessionManager> sessionProvider;
    private final Provider<ErrorToaster> errorToasterProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DashboardRepository> dashboardRepositoryProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * Each provider is stored as given and none is read here, so constructing the factory does no
     * dependency lookups.
     */
    public MainPresenterFactory(Provider<SessionManager> sessionProvider, Provider<ErrorToaster> errorToasterProvider,
            Provider<Context> contextProvider, Provider<DashboardRepository> dashboardRepositoryProvider,
            Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider) {
        this.sessionProvider = sessionProvider;
        this.errorToasterProvider = errorToasterProvider;
        this.contextProvider = contextProvider;
        this.dashboardRepositoryProvider = dashboardRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public MainViewModel create(MainViewState initialState) {
        // Arguments follow the MainViewModel constructor order: state, session manager, error
        // toaster, context, dashboard repository, preferences, Gson; whatever each provider
        // returns at this moment is what the new view model keeps.
        return new MainViewModel(initialState, sessionProvider.get(), errorToasterProvider.get(), contextProvider.get(),
                dashboardRepositoryProvider.get(), appPreferencesProvider.get(), gsonProvider.get());
    }
}
