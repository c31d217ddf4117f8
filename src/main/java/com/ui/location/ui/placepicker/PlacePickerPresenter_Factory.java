/*
 * Builds a PlacePickerPresenter for injection. The view goes into the constructor. The activity,
 * error toaster and string key are then assigned as fields through
 * PlacePickerPresenter_MembersInjector. Each dependency is taken from its provider on every get()
 * call.
 */
package com.ui.location.ui.placepicker;

import com.privovio.basebusiness.helpers.ErrorToaster;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlacePickerPresenter_Factory implements Factory<PlacePickerPresenter> {
  private final Provider<PlacePickerView> viewProvider;

  private final Provider<PlacePickerActivity> activityProvider;

  private final Provider<ErrorToaster> serviceProvider;

  private final Provider<String> keyProvider;

  /**
   * Only keeps the four providers; nothing is resolved until get() runs.
   */
  public PlacePickerPresenter_Factory(Provider<PlacePickerView> viewProvider,
      Provider<PlacePickerActivity> activityProvider, Provider<ErrorToaster> serviceProvider,
      Provider<String> keyProvider) {
    this.viewProvider = viewProvider;
    this.activityProvider = activityProvider;
    this.serviceProvider = serviceProvider;
    this.keyProvider = keyProvider;
  }

  public static PlacePickerPresenter_Factory create(
      Provider<PlacePickerView> viewProvider, Provider<PlacePickerActivity> activityProvider,
      Provider<ErrorToaster> serviceProvider, Provider<String> keyProvider) {
    return new PlacePickerPresenter_Factory(viewProvider, activityProvider, serviceProvider, keyProvider);
  }

  public static PlacePickerPresenter newPresenter(PlacePickerView view) {
    return new PlacePickerPresenter(view);
  }

  @Override
  public PlacePickerPresenter get() {
    // Construction must come first because the three field injections write into the returned
    // instance, so the presenter's constructor cannot rely on activity, component or value.
    PlacePickerPresenter instance = newPresenter(viewProvider.get());
    PlacePickerPresenter_MembersInjector.injectActivity(instance, activityProvider.get());
    PlacePickerPresenter_MembersInjector.injectService(instance, serviceProvider.get());
    PlacePickerPresenter_MembersInjector.injectKey(instance, keyProvider.get());
    return instance;
  }
}
