/*
 * Creates a DoorFilterViewModel for a given view state, using the staff and door DAOs supplied by
 * providers.
 */
package com.ui.systemlog.ui.filter.door;

import app.data.dao.DoorDao;
import app.data.dao.StaffInfoDao;
import javax.inject.Provider;

public final class DoorPresenterFactory implements DoorFilterViewModel.Factory {
  private final Provider<DoorDao> doorDaoProvider;
  private final Provider<StaffInfoDao> staffInfoDaoProvider;

  public DoorPresenterFactory(Provider<StaffInfoDao> provider, Provider<DoorDao> provider2) {
    this.staffInfoDaoProvider = provider;
    this.doorDaoProvider = provider2;
  }

  @Override
  public DoorFilterViewModel create(DoorFilterViewState doorFilterViewState) {
    // Each create calls get once on both providers and passes the staff DAO before the door DAO.
    return new DoorFilterViewModel(doorFilterViewState, this.staffInfoDaoProvider.get(), this.doorDaoProvider.get());
  }
}
