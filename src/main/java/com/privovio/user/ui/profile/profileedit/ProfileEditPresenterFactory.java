/*
 * Builds a ProfileEditPresenter on each get. It constructs the presenter with the view from its
 * provider, then sets the repository, session, context, toast helper and activity through
 * ProfileEditPresenterMembersInjector. Every dependency is pulled from its provider at that
 * moment, so each get yields a new presenter wired to whatever the providers currently return.
 * Because those fields are set after construction, the presenter's constructor sees them all as
 * null.
 */
package com.privovio.user.ui.profile.profileedit;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.repo.AppRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileEditPresenterFactory implements Factory<ProfileEditPresenter> {
  /**
   * Supplies the view passed to the presenter's constructor; the other providers feed field
   * injection.
   */
  private final Provider<ProfileEditView> presenterProvider;

  private final Provider<AppRepository> apiServiceProvider;

  private final Provider<SessionManager> userManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ErrorToaster> toastHelperProvider;

  private final Provider<ProfileEditActivity> activityProvider;

  public ProfileEditPresenterFactory(Provider<ProfileEditView> presenterProvider,
      Provider<AppRepository> apiServiceProvider,
      Provider<SessionManager> userManagerProvider, Provider<Context> contextProvider,
      Provider<ErrorToaster> toastHelperProvider,
      Provider<ProfileEditActivity> activityProvider) {
    this.presenterProvider = presenterProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.contextProvider = contextProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ProfileEditPresenter get() {
    // Construction comes first, and the calls below then fill fields. Their order does not matter,
    // because each sets one separate field.
    ProfileEditPresenter instance = newInstance(presenterProvider.get());
    ProfileEditPresenterMembersInjector.injectApiService(instance, apiServiceProvider.get());
    ProfileEditPresenterMembersInjector.injectUserManager(instance, userManagerProvider.get());
    ProfileEditPresenterMembersInjector.injectContext(instance, contextProvider.get());
    ProfileEditPresenterMembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ProfileEditPresenterMembersInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same effect as the constructor, taking the providers in the same
   * order.
   */
  public static ProfileEditPresenterFactory create(
      Provider<ProfileEditView> presenterProvider,
      Provider<AppRepository> apiServiceProvider,
      Provider<SessionManager> userManagerProvider, Provider<Context> contextProvider,
      Provider<ErrorToaster> toastHelperProvider,
      Provider<ProfileEditActivity> activityProvider) {
    return new ProfileEditPresenterFactory(presenterProvider, apiServiceProvider, userManagerProvider, contextProvider, toastHelperProvider, activityProvider);
  }

  /**
   * Creates the presenter with only its view; every other field stays null until injected.
   */
  public static ProfileEditPresenter newInstance(ProfileEditView profileEditView) {
    return new ProfileEditPresenter(profileEditView);
  }
}
