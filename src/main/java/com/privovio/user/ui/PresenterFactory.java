/*
 * Dagger factory for UserPresenter. get constructs a new presenter around the view from its
 * provider, then fills eight further members through PresenterInjector, calling each provider once
 * per get. Until get returns, the presenter holds only its view, so its constructor cannot rely on
 * any injected member. The constructor and create only store the providers; no dependency is
 * resolved before get.
 */
package com.privovio.user.ui;

import app.data.dao.StaffInfoDao;
import app.core.common.config.ConfigStore;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.user.api.UserRepository;
import com.privovio.user.factory.business.PrivilegeValidator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<UserPresenter> {
  /**
   * Provider names follow the injector methods they feed, not what they hold. For example,
   * preferencesProvider yields a ConfigStore and locationPreferenceProvider yields an
   * ErrorToaster.
   */
  private final Provider<UserListView> viewProvider;

  private final Provider<UserRepository> dataSourceProvider;

  private final Provider<PrivilegeValidator> privilegeValidatorProvider;

  private final Provider<SessionManager> accountManagerProvider;

  private final Provider<UserMainFragment> componentProvider;

  private final Provider<Integer> isFormProvider;

  private final Provider<StaffInfoDao> settingsProvider;

  private final Provider<ConfigStore> preferencesProvider;

  private final Provider<ErrorToaster> locationPreferenceProvider;

  public PresenterFactory(Provider<UserListView> viewProvider,
      Provider<UserRepository> dataSourceProvider,
      Provider<PrivilegeValidator> privilegeValidatorProvider,
      Provider<SessionManager> accountManagerProvider,
      Provider<UserMainFragment> componentProvider, Provider<Integer> isFormProvider,
      Provider<StaffInfoDao> settingsProvider,
      Provider<ConfigStore> preferencesProvider,
      Provider<ErrorToaster> locationPreferenceProvider) {
    this.viewProvider = viewProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.privilegeValidatorProvider = privilegeValidatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.componentProvider = componentProvider;
    this.isFormProvider = isFormProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
  }

  @Override
  public UserPresenter get() {
    // Each call builds a new presenter; nothing in this factory caches it.
    UserPresenter instance = newPresenter(viewProvider.get());
    PresenterInjector.setDataSource(instance, dataSourceProvider.get());
    PresenterInjector.setPrivilegeValidator(instance, privilegeValidatorProvider.get());
    PresenterInjector.setAccountManager(instance, accountManagerProvider.get());
    // The fragment goes in as the presenter's statusHelper by way of setController.
    PresenterInjector.setController(instance, componentProvider.get());
    // The Integer is unboxed here, so a null from isFormProvider throws a NullPointerException
    // before the remaining three members are set.
    PresenterInjector.setIsForm(instance, isFormProvider.get().intValue());
    PresenterInjector.setSettings(instance, settingsProvider.get());
    PresenterInjector.setPreferences(instance, preferencesProvider.get());
    PresenterInjector.setLocationPreference(instance, locationPreferenceProvider.get());
    return instance;
  }

  public static PresenterFactory create(Provider<UserListView> viewProvider,
      Provider<UserRepository> dataSourceProvider,
      Provider<PrivilegeValidator> privilegeValidatorProvider,
      Provider<SessionManager> accountManagerProvider,
      Provider<UserMainFragment> componentProvider, Provider<Integer> isFormProvider,
      Provider<StaffInfoDao> settingsProvider,
      Provider<ConfigStore> preferencesProvider,
      Provider<ErrorToaster> locationPreferenceProvider) {
    return new PresenterFactory(viewProvider, dataSourceProvider, privilegeValidatorProvider, accountManagerProvider, componentProvider, isFormProvider, settingsProvider, preferencesProvider, locationPreferenceProvider);
  }

  /**
   * Creates the presenter with only its view. Every other member arrives through PresenterInjector
   * afterwards.
   */
  public static UserPresenter newPresenter(UserListView view) {
    return new UserPresenter(view);
  }
}
