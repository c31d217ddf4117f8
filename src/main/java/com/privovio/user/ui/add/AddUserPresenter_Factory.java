/*
 * A Dagger Factory that builds a new, fully wired AddUserPresenter on every get() call. It
 * constructs the presenter with the provided view through newInstance, then fills the six
 * package-private fields through AddUserPresenterMembersInjector. The seven providers are stored,
 * and get() is the only place that asks them for values, so each presenter receives whatever its
 * providers return at that moment.
 */
package com.privovio.user.ui.add;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.user.api.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddUserPresenter_Factory implements Factory<AddUserPresenter> {
  private final Provider<AddUserView> viewProvider;

  private final Provider<AppRepository> uploadServiceProvider;

  private final Provider<UserRepository> userServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AddUserFragment> fragmentProvider;

  private final Provider<ErrorToaster> toasterProvider;

  private final Provider<SessionManager> dataCacheProvider;

  public AddUserPresenter_Factory(Provider<AddUserView> viewProvider,
      Provider<AppRepository> uploadServiceProvider,
      Provider<UserRepository> userServiceProvider, Provider<Context> contextProvider,
      Provider<AddUserFragment> fragmentProvider, Provider<ErrorToaster> toasterProvider,
      Provider<SessionManager> dataCacheProvider) {
    this.viewProvider = viewProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.contextProvider = contextProvider;
    this.fragmentProvider = fragmentProvider;
    this.toasterProvider = toasterProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  /**
   * Construction comes before field injection because the constructor takes only the view; the
   * presenter is returned only after all six fields are set, so onCreate and submit can rely on
   * them.
   */
  @Override
  public AddUserPresenter get() {
    AddUserPresenter instance = newInstance(viewProvider.get());
    AddUserPresenterMembersInjector.injectUploadService(instance, uploadServiceProvider.get());
    AddUserPresenterMembersInjector.injectUserService(instance, userServiceProvider.get());
    AddUserPresenterMembersInjector.injectContext(instance, contextProvider.get());
    AddUserPresenterMembersInjector.injectFragment(instance, fragmentProvider.get());
    AddUserPresenterMembersInjector.injectToaster(instance, toasterProvider.get());
    AddUserPresenterMembersInjector.injectDataCache(instance, dataCacheProvider.get());
    return instance;
  }

  public static AddUserPresenter_Factory create(Provider<AddUserView> viewProvider,
      Provider<AppRepository> uploadServiceProvider,
      Provider<UserRepository> userServiceProvider, Provider<Context> contextProvider,
      Provider<AddUserFragment> fragmentProvider, Provider<ErrorToaster> toasterProvider,
      Provider<SessionManager> dataCacheProvider) {
    return new AddUserPresenter_Factory(viewProvider, uploadServiceProvider, userServiceProvider,
        contextProvider, fragmentProvider, toasterProvider, dataCacheProvider);
  }

  /**
   * A presenter from newInstance alone still has all its injected fields null.
   */
  public static AddUserPresenter newInstance(AddUserView view) {
    return new AddUserPresenter(view);
  }
}
