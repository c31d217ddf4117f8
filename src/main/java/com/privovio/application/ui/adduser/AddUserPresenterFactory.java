/*
 * Builds AddUserPresenter instances. The view from presenterProvider goes into the constructor,
 * and the repository, ErrorToaster, app id string and activity are set afterwards through
 * AddUserPresenterMembersInjector. Every provider is queried on each get call, so each presenter
 * receives whatever those providers return at that moment.
 */
package com.privovio.application.ui.adduser;

import com.privovio.application.api.ApplicationRepository;
import com.privovio.basebusiness.helpers.ErrorToaster;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddUserPresenterFactory implements Factory<AddUserPresenter> {
  private final Provider<AddUserView> presenterProvider;

  private final Provider<ApplicationRepository> serviceProvider;

  private final Provider<ErrorToaster> sessionProvider;

  /**
   * Supplies the string that ends up in the presenter's appId field.
   */
  private final Provider<String> keyProvider;

  private final Provider<AddUserActivity> activityProvider;

  public AddUserPresenterFactory(Provider<AddUserView> presenterProvider,
      Provider<ApplicationRepository> serviceProvider, Provider<ErrorToaster> sessionProvider,
      Provider<String> keyProvider, Provider<AddUserActivity> activityProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.keyProvider = keyProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public AddUserPresenter get() {
    // Field injection happens only after construction, so AddUserPresenter's constructor cannot
    // rely on applicationRepository, appToast, appId or addUserActivity being set.
    AddUserPresenter instance = newInstance(presenterProvider.get());
    AddUserPresenterMembersInjector.injectService(instance, serviceProvider.get());
    AddUserPresenterMembersInjector.injectSession(instance, sessionProvider.get());
    AddUserPresenterMembersInjector.injectKey(instance, keyProvider.get());
    AddUserPresenterMembersInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }

  public static AddUserPresenterFactory create(Provider<AddUserView> presenterProvider,
      Provider<ApplicationRepository> serviceProvider, Provider<ErrorToaster> sessionProvider,
      Provider<String> keyProvider, Provider<AddUserActivity> activityProvider) {
    return new AddUserPresenterFactory(presenterProvider, serviceProvider, sessionProvider, keyProvider, activityProvider);
  }

  public static AddUserPresenter newInstance(AddUserView presenter) {
    return new AddUserPresenter(presenter);
  }
}
