package com.privovio.policy.ui.assignment.users;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.data.models.permission.PermissionWorker;
import com.privovio.policy.permission.PermissionRepository;

import java.util.ArrayList;

/**
 * The presenter is built through its constructor with the view, then nine fields are set on it.
 */
public final class UserFragmentFactory implements j.b.c<AssignUsersPresenter> {
  private final n.a.a<AssignUsersView> viewProvider;

  private final n.a.a<PermissionRepository> repositoryProvider;

  private final n.a.a<String> nameProvider;

  private final n.a.a<Context> contextProvider;

  private final n.a.a<AssignUsersFragment> listenerProvider;

  private final n.a.a<SessionManager> dataSourceProvider;

  private final n.a.a<ArrayList<PermissionWorker>> permissionsProvider;

  private final n.a.a<String> titleProvider;

  private final n.a.a<Integer> countProvider;

  private final n.a.a<h.q.a.e.b> routerProvider;

  public UserFragmentFactory(n.a.a<AssignUsersView> viewProvider,
      n.a.a<PermissionRepository> repositoryProvider, n.a.a<String> nameProvider,
      n.a.a<Context> contextProvider, n.a.a<AssignUsersFragment> listenerProvider,
      n.a.a<SessionManager> dataSourceProvider,
      n.a.a<ArrayList<PermissionWorker>> permissionsProvider,
      n.a.a<String> titleProvider, n.a.a<Integer> countProvider,
      n.a.a<h.q.a.e.b> routerProvider) {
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

  public static UserFragmentFactory create(n.a.a<AssignUsersView> viewProvider,
      n.a.a<PermissionRepository> repositoryProvider, n.a.a<String> nameProvider,
      n.a.a<Context> contextProvider, n.a.a<AssignUsersFragment> listenerProvider,
      n.a.a<SessionManager> dataSourceProvider,
      n.a.a<ArrayList<PermissionWorker>> permissionsProvider,
      n.a.a<String> titleProvider, n.a.a<Integer> countProvider,
      n.a.a<h.q.a.e.b> routerProvider) {
    return new UserFragmentFactory(viewProvider, repositoryProvider, nameProvider, contextProvider, listenerProvider, dataSourceProvider, permissionsProvider, titleProvider, countProvider, routerProvider);
  }

  public static AssignUsersPresenter newPresenter(AssignUsersView view) {
    return new AssignUsersPresenter(view);
  }

  /**
   * Each provider is called once per get, in the order listed. The constructor runs before any
   * field is set, so it must not depend on them.
   */
  @Override
  public AssignUsersPresenter get() {
    AssignUsersPresenter instance = newPresenter(viewProvider.get());
    UserFragmentInjector.injectRepository(instance, repositoryProvider.get());
    // nameProvider supplies the permission id, stored as initialPermissionId.
    UserFragmentInjector.injectName(instance, nameProvider.get());
    UserFragmentInjector.injectContext(instance, contextProvider.get());
    UserFragmentInjector.injectListener(instance, listenerProvider.get());
    UserFragmentInjector.injectDataSource(instance, dataSourceProvider.get());
    UserFragmentInjector.injectPermissions(instance, permissionsProvider.get());
    // titleProvider supplies the group id, stored as groupId.
    UserFragmentInjector.injectTitle(instance, titleProvider.get());
    // countProvider supplies getType's value, which becomes mode. A null Integer here throws when
    // it is unboxed.
    UserFragmentInjector.injectCount(instance, countProvider.get());
    UserFragmentInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }
}
