/*
 * Builds UnconfigPresenter instances for dependency injection: get() constructs one with the view
 * from its provider, then fills the repository, context, config store, toaster and session fields
 * through UnconfigPresenterInjector. Because those fields are set only after the constructor
 * returns, the presenter cannot rely on them until get() finishes. create bundles the six
 * providers into a factory, and newPresenter makes a bare presenter with nothing injected.
 */
package com.privovio.user.ui.unconfig;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.user.api.UserRepository;

import app.core.common.config.ConfigStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UnconfigPresenterFactory implements Factory<UnconfigPresenter> {
  private final Provider<UnconfigView> viewProvider;

  private final Provider<UserRepository> staffRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigStore> preferencesProvider;

  private final Provider<ErrorToaster> messageHelperProvider;

  private final Provider<SessionManager> navigatorProvider;

  public UnconfigPresenterFactory(Provider<UnconfigView> viewProvider,
      Provider<UserRepository> staffRepositoryProvider, Provider<Context> contextProvider,
      Provider<ConfigStore> preferencesProvider, Provider<ErrorToaster> messageHelperProvider,
      Provider<SessionManager> navigatorProvider) {
    this.viewProvider = viewProvider;
    this.staffRepositoryProvider = staffRepositoryProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.messageHelperProvider = messageHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UnconfigPresenter get() {
    // Each provider is asked once per get() call, so every presenter receives whatever instance
    // its provider hands out at that moment.
    UnconfigPresenter instance = newPresenter(viewProvider.get());
    UnconfigPresenterInjector.injectStaffRepository(instance, staffRepositoryProvider.get());
    UnconfigPresenterInjector.injectContext(instance, contextProvider.get());
    UnconfigPresenterInjector.injectPreferences(instance, preferencesProvider.get());
    UnconfigPresenterInjector.injectMessageHelper(instance, messageHelperProvider.get());
    UnconfigPresenterInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  public static UnconfigPresenterFactory create(Provider<UnconfigView> viewProvider,
      Provider<UserRepository> staffRepositoryProvider, Provider<Context> contextProvider,
      Provider<ConfigStore> preferencesProvider, Provider<ErrorToaster> messageHelperProvider,
      Provider<SessionManager> navigatorProvider) {
    return new UnconfigPresenterFactory(viewProvider, staffRepositoryProvider, contextProvider, preferencesProvider, messageHelperProvider, navigatorProvider);
  }

  /**
   * Leaves every injected field null; they must be set before onCreate, since loadStaff uses the
   * repository, config store and toaster.
   */
  public static UnconfigPresenter newPresenter(UnconfigView view) {
    return new UnconfigPresenter(view);
  }
}
