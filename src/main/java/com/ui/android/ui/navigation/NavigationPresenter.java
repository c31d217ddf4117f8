/*
 * Builds a NavigationViewModel from an initial state plus a session manager, app repository and
 * error toaster taken from their providers; it is an implementation of the factory type
 * NavigationFragment is injected with.
 */
package com.ui.android.ui.navigation;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.repo.AppRepository;

import javax.inject.Provider;

/**
 * Creates NavigationViewModel instances for {@link NavigationViewModel.AssistedFactory}; the
 * providers are read each time a view model is created.
 */
public final class NavigationPresenter implements NavigationViewModel.AssistedFactory {
    private final Provider<SessionManager> sessionProvider;
    private final Provider<AppRepository> appRepositoryProvider;
    private final Provider<ErrorToaster> errorToasterProvider;

    public NavigationPresenter(Provider<SessionManager> sessionProvider,
            Provider<AppRepository> appRepositoryProvider, Provider<ErrorToaster> errorToasterProvider) {
        this.sessionProvider = sessionProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.errorToasterProvider = errorToasterProvider;
    }

    @Override
    public NavigationViewModel create(NavigationViewState initialState) {
        // The initial state is passed through unchanged, and the arguments must keep the
        // NavigationViewModel constructor's order.
        return new NavigationViewModel(initialState, sessionProvider.get(), appRepositoryProvider.get(),
                errorToasterProvider.get());
    }
}
