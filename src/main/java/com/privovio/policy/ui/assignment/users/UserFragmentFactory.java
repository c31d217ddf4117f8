/*
 * Assembles an AssignUsersPresenter. get builds it from the view provider, then makes nine
 * UserFragmentInjector calls, each using one provider's value. Five of those calls set fields
 * directly, and four go through presenter setters for the initial permission id, the initial
 * users, the group id and the mode, in that order. Because the setters run in sequence, logic in
 * one of them that reads another of these values sees only the values set before it. Each get
 * queries all ten providers again.
 */
package com.privovio.policy.ui.assignment.users;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.data.models.permission.PermissionWorker;
import com.privovio.policy.permission.PermissionRepository;

import java.util.ArrayList;

public final class UserFragmentFactory implements dagger.internal.Factory<AssignUsersPresenter> {
  /**
   * The view is the constructor argument and the only dependency in place before injection.
   */
  private final javax.inject.Provider<AssignUsersView> viewProvider;

  private final javax.inject.Provider<PermissionRepository> repositoryProvider;

  /**
   * nameProvider's String goes to setInitialPermissionId, and titleProvider's goes to setGroupId.
   * Both are Strings, so wiring the two providers the wrong way round still compiles but swaps the
   * values.
   */
  private final javax.inject.Provider<String> nameProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<AssignUsersFragment> listenerProvider;

  private final javax.inject.Provider<SessionManager> dataSourceProvider;

  private final javax.inject.Provider<ArrayList<PermissionWorker>> permissionsProvider;

  private final javax.inject.Provider<String> titleProvider;

  /**
   * The Integer is unboxed when it is passed to injectCount, so a null value would throw
   * NullPointerException.
   */
  private final javax.inject.Provider<Integer> countProvider;

  private final javax.inject.Provider<app.user.chooser.UserChooserDialogProvider> routerProvider;

  public UserFragmentFactory(javax.inject.Provider<AssignUsersView> viewProvider,
      javax.inject.Provider<PermissionRepository> repositoryProvider, javax.inject.Provider<String> nameProvider,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AssignUsersFragment> listenerProvider,
      javax.inject.Provider<SessionManager> dataSourceProvider,
      javax.inject.Provider<ArrayList<PermissionWorker>> permissionsProvider,
      javax.inject.Provider<String> titleProvider, javax.inject.Provider<Integer> countProvider,
      javax.inject.Provider<app.user.chooser.UserChooserDialogProvider> routerProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.nameProvider = nameProvider;
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.permissionsProvider = permissionsProvider;
    this.titleProvider = titleProvider;
    this.countProvider = countProvider;
    this.routerProvider = routerProvider;
  }

  public static UserFragmentFactory create(javax.inject.Provider<AssignUsersView> viewProvider,
      javax.inject.Provider<PermissionRepository> repositoryProvider, javax.inject.Provider<String> nameProvider,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AssignUsersFragment> listenerProvider,
      javax.inject.Provider<SessionManager> dataSourceProvider,
      javax.inject.Provider<ArrayList<PermissionWorker>> permissionsProvider,
      javax.inject.Provider<String> titleProvider, javax.inject.Provider<Integer> countProvider,
      javax.inject.Provider<app.user.chooser.UserChooserDialogProvider> routerProvider) {
    return new UserFragmentFactory(viewProvider, repositoryProvider, nameProvider, contextProvider, listenerProvider, dataSourceProvider, permissionsProvider, titleProvider, countProvider, routerProvider);
  }

  public static AssignUsersPresenter newPresenter(AssignUsersView view) {
    return new AssignUsersPresenter(view);
  }

  @Override
  public AssignUsersPresenter get() {
    // The presenter is built with the view first, so every later call acts on a constructed
    // instance.
    AssignUsersPresenter instance = newPresenter(viewProvider.get());
    UserFragmentInjector.injectRepository(instance, repositoryProvider.get());
    UserFragmentInjector.injectName(instance, nameProvider.get());
    UserFragmentInjector.injectContext(instance, contextProvider.get());
    UserFragmentInjector.injectListener(instance, listenerProvider.get());
    UserFragmentInjector.injectDataSource(instance, dataSourceProvider.get());
    // The provider's list is handed to setInitialUsers directly.
    UserFragmentInjector.injectPermissions(instance, permissionsProvider.get());
    UserFragmentInjector.injectTitle(instance, titleProvider.get());
    UserFragmentInjector.injectCount(instance, countProvider.get());
    // The router is injected last.
    UserFragmentInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }
}
