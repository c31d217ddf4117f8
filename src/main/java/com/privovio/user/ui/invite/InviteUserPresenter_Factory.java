/*
 * Builds a fresh InviteUserPresenter on every get. The view goes through the constructor; then the
 * repository, toaster, session helper, context and privilege validator are written into its fields
 * through InviteUserPresenter_MembersInjector. Each provider is queried once per get, so any
 * scoping is left to the providers themselves.
 */
package com.privovio.user.ui.invite;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.user.api.UserRepository;
import com.privovio.user.factory.business.PrivilegeValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteUserPresenter_Factory implements Factory<InviteUserPresenter> {
  private final Provider<InviteUserView> viewProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ErrorToaster> toasterProvider;

  private final Provider<SessionManager> helperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PrivilegeValidator> checkerProvider;

  public InviteUserPresenter_Factory(Provider<InviteUserView> viewProvider,
      Provider<UserRepository> repositoryProvider, Provider<ErrorToaster> toasterProvider,
      Provider<SessionManager> helperProvider, Provider<Context> contextProvider,
      Provider<PrivilegeValidator> checkerProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.toasterProvider = toasterProvider;
    this.helperProvider = helperProvider;
    this.contextProvider = contextProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public InviteUserPresenter get() {
    // Construction comes first and the fields are filled only afterwards, so the presenter's
    // constructor sees them all as null.
    InviteUserPresenter instance = newInstance(viewProvider.get());
    InviteUserPresenter_MembersInjector.injectRepository(instance, repositoryProvider.get());
    InviteUserPresenter_MembersInjector.injectToaster(instance, toasterProvider.get());
    // The session helper goes into the presenter's permissionHelper field.
    InviteUserPresenter_MembersInjector.injectHelper(instance, helperProvider.get());
    InviteUserPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The validator becomes permissionChecker, which submitInvite consults for the department
    // rule.
    InviteUserPresenter_MembersInjector.injectPermissionChecker(instance, checkerProvider.get());
    return instance;
  }

  /**
   * create only wraps the six providers; nothing is fetched until get is called.
   */
  public static InviteUserPresenter_Factory create(Provider<InviteUserView> viewProvider,
      Provider<UserRepository> repositoryProvider, Provider<ErrorToaster> toasterProvider,
      Provider<SessionManager> helperProvider, Provider<Context> contextProvider,
      Provider<PrivilegeValidator> checkerProvider) {
    return new InviteUserPresenter_Factory(viewProvider, repositoryProvider, toasterProvider, helperProvider, contextProvider, checkerProvider);
  }

  /**
   * Exposes plain construction without any field injection.
   */
  public static InviteUserPresenter newInstance(InviteUserView view) {
    return new InviteUserPresenter(view);
  }
}
