/*
 * Builds a DoorPermissionPresenter for Dagger. The view goes into the constructor, and the other
 * eight dependencies are pulled from their providers and written into the presenter's fields
 * through DoorPermissionPresenter_MembersInjector. Each get() call asks every provider afresh, so
 * whether presenters share a session, config or fragment object depends on how those providers are
 * scoped. get() returns a fully injected presenter, while newInstance alone returns one with only
 * the view set.
 */
package com.privovio.policy.ui.permission;

import android.content.Context;

import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.data.models.da.Door;
import com.privovio.policy.permission.PermissionRepository;

import app.core.common.config.ConfigStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoorPermissionPresenter_Factory implements Factory<DoorPermissionPresenter> {
  private final Provider<DoorPermissionView> viewProvider;

  private final Provider<SessionManager> requestHelperProvider;

  private final Provider<Door> doorProvider;

  private final Provider<ConfigStore> networkStatusProvider;

  private final Provider<BaseContext> resourceHelperProvider;

  private final Provider<PermissionRepository> policyApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DoorPermissionFragment> fragmentProvider;

  /**
   * Boxed provider whose value is unboxed on its way into injectLockOn's boolean parameter, so a
   * provider that yields null throws NullPointerException inside get().
   */
  private final Provider<Boolean> lockOnProvider;

  public DoorPermissionPresenter_Factory(Provider<DoorPermissionView> viewProvider,
      Provider<SessionManager> requestHelperProvider, Provider<Door> doorProvider,
      Provider<ConfigStore> networkStatusProvider, Provider<BaseContext> resourceHelperProvider,
      Provider<PermissionRepository> policyApiProvider, Provider<Context> contextProvider,
      Provider<DoorPermissionFragment> fragmentProvider, Provider<Boolean> lockOnProvider) {
    this.viewProvider = viewProvider;
    this.requestHelperProvider = requestHelperProvider;
    this.doorProvider = doorProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.policyApiProvider = policyApiProvider;
    this.contextProvider = contextProvider;
    this.fragmentProvider = fragmentProvider;
    this.lockOnProvider = lockOnProvider;
  }

  @Override
  public DoorPermissionPresenter get() {
    // The view is the only constructor argument, so every other field is still at its default
    // value while the presenter constructor runs.
    DoorPermissionPresenter instance = newInstance(viewProvider.get());
    // These run in constructor-parameter order. Each injector is a plain assignment that reads no
    // other field, so the order does not change the result.
    DoorPermissionPresenter_MembersInjector.injectRequestHelper(instance, requestHelperProvider.get());
    DoorPermissionPresenter_MembersInjector.injectDoor(instance, doorProvider.get());
    DoorPermissionPresenter_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    DoorPermissionPresenter_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    DoorPermissionPresenter_MembersInjector.injectPolicyApi(instance, policyApiProvider.get());
    DoorPermissionPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    DoorPermissionPresenter_MembersInjector.injectFragment(instance, fragmentProvider.get());
    DoorPermissionPresenter_MembersInjector.injectLockOn(instance, lockOnProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers and calls none of them, so no dependency is
   * resolved until get().
   */
  public static DoorPermissionPresenter_Factory create(Provider<DoorPermissionView> viewProvider,
      Provider<SessionManager> requestHelperProvider, Provider<Door> doorProvider,
      Provider<ConfigStore> networkStatusProvider, Provider<BaseContext> resourceHelperProvider,
      Provider<PermissionRepository> policyApiProvider, Provider<Context> contextProvider,
      Provider<DoorPermissionFragment> fragmentProvider, Provider<Boolean> lockOnProvider) {
    return new DoorPermissionPresenter_Factory(viewProvider, requestHelperProvider, doorProvider, networkStatusProvider, resourceHelperProvider, policyApiProvider, contextProvider, fragmentProvider, lockOnProvider);
  }

  /**
   * Creates a presenter with just its view. The eight member fields stay unset unless the caller
   * injects them, as get() does.
   */
  public static DoorPermissionPresenter newInstance(DoorPermissionView view) {
    return new DoorPermissionPresenter(view);
  }
}
