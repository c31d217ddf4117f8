/*
 * Builds a UAHLocationPresenter on each get call. The view from its provider goes into the
 * constructor; then the activity, the device list and the helper are taken from their providers
 * and set through UAHLocationInjector. Each get call asks all four providers again, and the
 * factory keeps no instance of its own, so what the presenter receives depends entirely on those
 * providers.
 */
package com.ui.access.ui.device.uah.location;

import app.door.presenter.DoorFeedbackApi;

import com.privovio.data.models.notification.DeviceLocation;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class UAHLocationPresenterFactory implements Factory<UAHLocationPresenter> {
  private final Provider<UAHLocationView> viewProvider;

  private final Provider<UAHLocationActivity> activityProvider;

  private final Provider<ArrayList<DeviceLocation>> devicesProvider;

  private final Provider<DoorFeedbackApi> helperProvider;

  public UAHLocationPresenterFactory(Provider<UAHLocationView> viewProvider,
      Provider<UAHLocationActivity> activityProvider,
      Provider<ArrayList<DeviceLocation>> devicesProvider,
      Provider<DoorFeedbackApi> helperProvider) {
    this.viewProvider = viewProvider;
    this.activityProvider = activityProvider;
    this.devicesProvider = devicesProvider;
    this.helperProvider = helperProvider;
  }

  public static UAHLocationPresenterFactory create(Provider<UAHLocationView> viewProvider,
      Provider<UAHLocationActivity> activityProvider,
      Provider<ArrayList<DeviceLocation>> devicesProvider,
      Provider<DoorFeedbackApi> helperProvider) {
    return new UAHLocationPresenterFactory(viewProvider, activityProvider, devicesProvider, helperProvider);
  }

  @Override
  public UAHLocationPresenter get(){
    // The presenter must exist before the injector can write its fields; the three injections
    // after it may run in any order, since each sets a different field.
    UAHLocationPresenter instance = createPresenter(viewProvider.get());
    UAHLocationInjector.injectActivity(instance, activityProvider.get());
    UAHLocationInjector.injectDevices(instance, devicesProvider.get());
    UAHLocationInjector.injectHelper(instance, helperProvider.get());
    return instance;
  }

  public static UAHLocationPresenter createPresenter(UAHLocationView view) {
    return new UAHLocationPresenter(view);
  }
}
