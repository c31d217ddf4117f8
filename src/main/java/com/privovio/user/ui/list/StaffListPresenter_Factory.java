/*
 * Builds a StaffListPresenter for injection. The constructor takes only the view; the staff list,
 * selected staff, repository, department and message helper are then set through
 * StaffListPresenter_MembersInjector. Each call to get asks every provider for a value and returns
 * a new presenter, so this factory shares no instance between calls.
 */
package com.privovio.user.ui.list;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.user.api.UserRepository;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class StaffListPresenter_Factory implements Factory<StaffListPresenter> {
  /**
   * One provider per dependency: the view goes to the constructor and the other five go to field
   * injection.
   */
  private final Provider<StaffListView> viewProvider;

  private final Provider<ArrayList<StaffInfo>> staffListProvider;

  private final Provider<StaffInfo> selectedStaffProvider;

  private final Provider<UserRepository> staffRepositoryProvider;

  private final Provider<Department> departmentProvider;

  private final Provider<ErrorToaster> messageHelperProvider;

  public StaffListPresenter_Factory(Provider<StaffListView> viewProvider,
      Provider<ArrayList<StaffInfo>> staffListProvider,
      Provider<StaffInfo> selectedStaffProvider,
      Provider<UserRepository> staffRepositoryProvider,
      Provider<Department> departmentProvider,
      Provider<ErrorToaster> messageHelperProvider) {
    this.viewProvider = viewProvider;
    this.staffListProvider = staffListProvider;
    this.selectedStaffProvider = selectedStaffProvider;
    this.staffRepositoryProvider = staffRepositoryProvider;
    this.departmentProvider = departmentProvider;
    this.messageHelperProvider = messageHelperProvider;
  }

  @Override public StaffListPresenter get() {
    // Construction comes first because the field setters need the instance; until the five
    // injector calls below have run, the presenter's injected fields are still null.
    StaffListPresenter instance = newInstance(viewProvider.get());
    StaffListPresenter_MembersInjector.injectStaffList(instance, staffListProvider.get());
    StaffListPresenter_MembersInjector.injectSelectedStaff(instance, selectedStaffProvider.get());
    StaffListPresenter_MembersInjector.injectStaffRepository(instance, staffRepositoryProvider.get());
    StaffListPresenter_MembersInjector.injectDepartment(instance, departmentProvider.get());
    StaffListPresenter_MembersInjector.injectMessageHelper(instance, messageHelperProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get.
   */
  public static StaffListPresenter_Factory create(Provider<StaffListView> viewProvider,
      Provider<ArrayList<StaffInfo>> staffListProvider,
      Provider<StaffInfo> selectedStaffProvider,
      Provider<UserRepository> staffRepositoryProvider,
      Provider<Department> departmentProvider,
      Provider<ErrorToaster> messageHelperProvider) {
    return new StaffListPresenter_Factory(viewProvider, staffListProvider, selectedStaffProvider, staffRepositoryProvider, departmentProvider, messageHelperProvider);
  }

  /**
   * Creates a presenter with just its view, so a caller using this directly must set the other
   * fields itself.
   */
  public static StaffListPresenter newInstance(StaffListView view) {
    return new StaffListPresenter(view);
  }
}
