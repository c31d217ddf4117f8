/*
 * Builds a DepartmentListPresenter for Dagger on every get call. It constructs the presenter from
 * the view provider, then writes each of the twelve other dependencies through
 * DepartmentListPresenterInjector. Every provider is asked once per get, so each provider's own
 * scoping decides whether two presenters share a collaborator. All fields are set before get
 * returns, so a caller never holds a half-filled presenter.
 */
package com.privovio.user.ui.department.list;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.data.models.notification.message.payload.StaffJoinPayload;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;
import com.privovio.user.api.UserRepository;
import com.privovio.user.factory.business.PrivilegeValidator;

import app.core.common.config.ConfigStore;

import java.util.ArrayList;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DepartmentListPresenterFactory implements Factory<DepartmentListPresenter> {
  /**
   * One provider per presenter dependency; none is invoked until get.
   */
  private final Provider<DepartmentListView> viewProvider;

  private final Provider<SessionManager> accountManagerProvider;

  private final Provider<ConfigStore> networkMonitorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> departmentServiceProvider;

  private final Provider<ErrorToaster> messageHelperProvider;

  private final Provider<StaffJoinPayload> staffJoinPayloadProvider;

  private final Provider<String> workerIdsProvider;

  private final Provider<Integer> listTypeProvider;

  private final Provider<Role> roleProvider;

  private final Provider<String> departmentIdProvider;

  private final Provider<ArrayList<Department>> originalDepartmentsProvider;

  private final Provider<PrivilegeValidator> siteAuthorityProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public DepartmentListPresenterFactory(Provider<DepartmentListView> viewProvider,
      Provider<SessionManager> accountManagerProvider,
      Provider<ConfigStore> networkMonitorProvider, Provider<Context> contextProvider,
      Provider<UserRepository> departmentServiceProvider,
      Provider<ErrorToaster> messageHelperProvider,
      Provider<StaffJoinPayload> staffJoinPayloadProvider, Provider<String> workerIdsProvider,
      Provider<Integer> listTypeProvider, Provider<Role> roleProvider,
      Provider<String> departmentIdProvider,
      Provider<ArrayList<Department>> originalDepartmentsProvider,
      Provider<PrivilegeValidator> siteAuthorityProvider) {
    this.viewProvider = viewProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.contextProvider = contextProvider;
    this.departmentServiceProvider = departmentServiceProvider;
    this.messageHelperProvider = messageHelperProvider;
    this.staffJoinPayloadProvider = staffJoinPayloadProvider;
    this.workerIdsProvider = workerIdsProvider;
    this.listTypeProvider = listTypeProvider;
    this.roleProvider = roleProvider;
    this.departmentIdProvider = departmentIdProvider;
    this.originalDepartmentsProvider = originalDepartmentsProvider;
    this.siteAuthorityProvider = siteAuthorityProvider;
  }

  @Override
  public DepartmentListPresenter get() {
    // The view goes to the constructor and everything else is injected afterwards, because the
    // presenter's constructor takes only the view.
    DepartmentListPresenter instance = newPresenter(viewProvider.get());
    DepartmentListPresenterInjector.setAccountManager(instance, accountManagerProvider.get());
    DepartmentListPresenterInjector.setNetworkMonitor(instance, networkMonitorProvider.get());
    DepartmentListPresenterInjector.setContext(instance, contextProvider.get());
    DepartmentListPresenterInjector.setDepartmentService(instance, departmentServiceProvider.get());
    DepartmentListPresenterInjector.setMessageHelper(instance, messageHelperProvider.get());
    DepartmentListPresenterInjector.setStaffJoinPayload(instance, staffJoinPayloadProvider.get());
    DepartmentListPresenterInjector.setWorkerIds(instance, workerIdsProvider.get());
    // The Integer is unboxed for the int setter, so a provider returning null throws
    // NullPointerException here.
    DepartmentListPresenterInjector.setListType(instance, listTypeProvider.get());
    DepartmentListPresenterInjector.setRole(instance, roleProvider.get());
    DepartmentListPresenterInjector.setDepartmentId(instance, departmentIdProvider.get());
    DepartmentListPresenterInjector.setOriginalDepartments(instance, originalDepartmentsProvider.get());
    DepartmentListPresenterInjector.setSiteAuthority(instance, siteAuthorityProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static DepartmentListPresenterFactory create(Provider<DepartmentListView> viewProvider,
      Provider<SessionManager> accountManagerProvider,
      Provider<ConfigStore> networkMonitorProvider, Provider<Context> contextProvider,
      Provider<UserRepository> departmentServiceProvider,
      Provider<ErrorToaster> messageHelperProvider,
      Provider<StaffJoinPayload> staffJoinPayloadProvider, Provider<String> workerIdsProvider,
      Provider<Integer> listTypeProvider, Provider<Role> roleProvider,
      Provider<String> departmentIdProvider,
      Provider<ArrayList<Department>> originalDepartmentsProvider,
      Provider<PrivilegeValidator> siteAuthorityProvider) {
    return new DepartmentListPresenterFactory(viewProvider, accountManagerProvider, networkMonitorProvider, contextProvider, departmentServiceProvider, messageHelperProvider, staffJoinPayloadProvider, workerIdsProvider, listTypeProvider, roleProvider, departmentIdProvider, originalDepartmentsProvider, siteAuthorityProvider);
  }

  /**
   * Plain construction with no injection; a caller using it directly must set the remaining fields
   * itself.
   */
  public static DepartmentListPresenter newPresenter(DepartmentListView view) {
    return new DepartmentListPresenter(view);
  }
}
