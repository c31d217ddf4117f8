/*
 * Dagger factory that builds a DoorSelectionPresenter from the view provider and then sets its
 * config store, error toaster and context through DoorSelectionPresenterInjector. Each get() call
 * creates a new presenter and pulls fresh values from every provider.
 */
package com.ui.access.ui.device.uah.door;

import android.content.Context;

import app.core.common.config.ConfigStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.privovio.basebusiness.helpers.ErrorToaster;

public final class DoorSelectionPresenterFactory implements Factory<DoorSelectionPresenter> {
  private final Provider<DoorSelectionView> viewProvider;

  private final Provider<ConfigStore> permissionCheckerProvider;

  private final Provider<ErrorToaster> progressHelperProvider;

  private final Provider<Context> contextProvider;

  public DoorSelectionPresenterFactory(Provider<DoorSelectionView> viewProvider,
      Provider<ConfigStore> permissionCheckerProvider,
      Provider<ErrorToaster> progressHelperProvider, Provider<Context> contextProvider) {
    this.viewProvider = viewProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.progressHelperProvider = progressHelperProvider;
    this.contextProvider = contextProvider;
  }

  public static DoorSelectionPresenterFactory create(Provider<DoorSelectionView> viewProvider,
      Provider<ConfigStore> permissionCheckerProvider,
      Provider<ErrorToaster> progressHelperProvider, Provider<Context> contextProvider) {
    return new DoorSelectionPresenterFactory(viewProvider, permissionCheckerProvider, progressHelperProvider, contextProvider);
  }

  /**
   * Builds the presenter with only its view. The other fields stay null until the injector sets
   * them, so a caller that uses this directly must set them before loading doors.
   */
  public static DoorSelectionPresenter newInstance(DoorSelectionView view) {
    return new DoorSelectionPresenter(view);
  }

  @Override
  public DoorSelectionPresenter get() {
    // The order of the setters does not matter, because each one writes a single independent field
    // and none of them reads another.
    DoorSelectionPresenter instance = newInstance(viewProvider.get());
    DoorSelectionPresenterInjector.setPermissionChecker(instance, permissionCheckerProvider.get());
    DoorSelectionPresenterInjector.setProgressHelper(instance, progressHelperProvider.get());
    DoorSelectionPresenterInjector.setContext(instance, contextProvider.get());
    return instance;
  }
}
