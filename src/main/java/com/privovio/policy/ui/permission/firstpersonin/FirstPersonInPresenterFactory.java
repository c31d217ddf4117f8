/*
 * Builds a FirstPersonInPresenter from eleven providers. The view goes through the constructor,
 * and the other ten values are written into the presenter's fields through the
 * FirstPersonInPresenterInjector setters. Every get call pulls a value from each provider, so the
 * presenter receives whatever instance each binding returns at that moment. The constructor and
 * create take the same providers in the same order, and newPresenter is the static path for
 * building a presenter without a factory.
 */
package com.privovio.policy.ui.permission.firstpersonin;

import android.content.Context;
import app.user.chooser.UserChooserDialogProvider;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.policy.permission.PermissionRepository;
import dagger.internal.Factory;
import java.util.ArrayList;
import javax.inject.Provider;

public final class FirstPersonInPresenterFactory implements Factory<FirstPersonInPresenter> {
  /**
   * Supplies the view passed to the presenter constructor, the only dependency the presenter
   * receives before it exists.
   */
  private final Provider<FirstPersonInView> modelProvider;

  /**
   * This and titleProvider have the same type: nameProvider feeds setName (permissionGroupId) and
   * titleProvider feeds setTitle (doorPolicyId), so swapping them in a call to the constructor
   * still compiles but mixes up the two ids.
   */
  private final Provider<String> nameProvider;

  private final Provider<String> titleProvider;

  private final Provider<PermissionRepository> policyProvider;

  private final Provider<Context> contextProvider;

  /**
   * setFlag takes a primitive boolean, so a null from this provider would throw
   * NullPointerException when it is unboxed in get.
   */
  private final Provider<Boolean> flagProvider;

  private final Provider<ArrayList<String>> listProvider;

  private final Provider<SessionManager> repositoryProvider;

  private final Provider<FirstPersonInActivity> activityProvider;

  private final Provider<LocationPreferences> schedulerProvider;

  private final Provider<UserChooserDialogProvider> routerProvider;

  public FirstPersonInPresenterFactory(Provider<FirstPersonInView> modelProvider,
      Provider<String> nameProvider, Provider<String> titleProvider,
      Provider<PermissionRepository> policyProvider, Provider<Context> contextProvider,
      Provider<Boolean> flagProvider, Provider<ArrayList<String>> listProvider,
      Provider<SessionManager> repositoryProvider,
      Provider<FirstPersonInActivity> activityProvider,
      Provider<LocationPreferences> schedulerProvider,
      Provider<UserChooserDialogProvider> routerProvider) {
    this.modelProvider = modelProvider;
    this.nameProvider = nameProvider;
    this.titleProvider = titleProvider;
    this.policyProvider = policyProvider;
    this.contextProvider = contextProvider;
    this.flagProvider = flagProvider;
    this.listProvider = listProvider;
    this.repositoryProvider = repositoryProvider;
    this.activityProvider = activityProvider;
    this.schedulerProvider = schedulerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public FirstPersonInPresenter get() {
    // The presenter is constructed first and its fields are set afterwards, so its constructor
    // sees every injected field still at its default value (null or false).
    FirstPersonInPresenter instance = newPresenter(modelProvider.get());
    // Each provider's get is called exactly once per presenter, in the same order as the
    // constructor parameters.
    FirstPersonInPresenterInjector.setName(instance, nameProvider.get());
    FirstPersonInPresenterInjector.setTitle(instance, titleProvider.get());
    FirstPersonInPresenterInjector.setPolicy(instance, policyProvider.get());
    FirstPersonInPresenterInjector.setContext(instance, contextProvider.get());
    FirstPersonInPresenterInjector.setFlag(instance, flagProvider.get());
    FirstPersonInPresenterInjector.setList(instance, listProvider.get());
    FirstPersonInPresenterInjector.setRepository(instance, repositoryProvider.get());
    FirstPersonInPresenterInjector.setActivity(instance, activityProvider.get());
    FirstPersonInPresenterInjector.setScheduler(instance, schedulerProvider.get());
    FirstPersonInPresenterInjector.setRouter(instance, routerProvider.get());
    return instance;
  }

  public static FirstPersonInPresenterFactory create(Provider<FirstPersonInView> modelProvider,
      Provider<String> nameProvider, Provider<String> titleProvider,
      Provider<PermissionRepository> policyProvider, Provider<Context> contextProvider,
      Provider<Boolean> flagProvider, Provider<ArrayList<String>> listProvider,
      Provider<SessionManager> repositoryProvider,
      Provider<FirstPersonInActivity> activityProvider,
      Provider<LocationPreferences> schedulerProvider,
      Provider<UserChooserDialogProvider> routerProvider) {
    return new FirstPersonInPresenterFactory(modelProvider, nameProvider, titleProvider, policyProvider, contextProvider, flagProvider, listProvider, repositoryProvider, activityProvider, schedulerProvider, routerProvider);
  }

  public static FirstPersonInPresenter newPresenter(FirstPersonInView model) {
    return new FirstPersonInPresenter(model);
  }
}
