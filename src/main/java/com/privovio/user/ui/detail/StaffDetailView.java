/*
 * Callbacks StaffDetailPresenter uses to render the screen; extending LifecycleMarker lets the
 * presenter bind its streams to this view through RxLifecycleUtils.
 */
package com.privovio.user.ui.detail;

import com.privovio.data.models.user.CompanyWorkerInfo;
import com.privovio.data.models.user.WorkerData;
import com.privovio.data.models.user.WorkerPermissionGroup;

import app.resources.LifecycleMarker;

import java.io.File;
import java.util.List;

public interface StaffDetailView extends LifecycleMarker {

  void showEmptyState();

  void showError();

  void showWorkerInfo(CompanyWorkerInfo workerInfo);

  void showWorkers(List<WorkerData> workers);

  /**
   * permissionGroup is null when called from loadAll.
   */
  void showWorkerDetail(CompanyWorkerInfo workerInfo, List<WorkerData> workers, WorkerPermissionGroup permissionGroup);

  /**
   * f is null when the update ran without a file.
   */
  void showAvatar(final File f);

  void showErrorMessage(String error);

  void showProgress();

  void hideLoading();

  void onAvatarUpdated();

}
