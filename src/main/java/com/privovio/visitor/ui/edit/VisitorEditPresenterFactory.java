/*
 * Builds a VisitorEditPresenter on each get call. The VisitorAddView goes to the constructor. The
 * fragment, the edited Visitor, a Context, the repository, Gson, the error toaster, location
 * preferences, the user chooser, the device dialog provider and the access service are then each
 * pulled from their own provider. VisitorEditPresenterInjector writes each one into the presenter.
 */
package com.privovio.visitor.ui.edit;

import android.content.Context;

import app.access.service.AccessApi;
import app.device.dialog.DeviceDialogProvider;
import app.user.chooser.UserChooserDialogProvider;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.data.models.visitor.Visitor;
import com.privovio.visitor.presenter.VisitorRepository;
import com.privovio.visitor.ui.add.VisitorAddView;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VisitorEditPresenterFactory implements Factory<VisitorEditPresenter> {
  /**
   * The presenter is typed against VisitorAddView, so the edit screen uses the same view contract
   * as the add screen.
   */
  private final Provider<VisitorAddView> viewProvider;

  private final Provider<VisitorEditFragment> fragmentProvider;

  /**
   * This Visitor provider may yield null, since the module's visitor method is not null-checked,
   * and the presenter receives that value as is.
   */
  private final Provider<Visitor> visitorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VisitorRepository> repositoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<ErrorToaster> errorToasterProvider;

  private final Provider<LocationPreferences> locationPreferenceProvider;

  private final Provider<UserChooserDialogProvider> userChooserProvider;

  private final Provider<DeviceDialogProvider> deviceDialogProvider;

  private final Provider<AccessApi> accessApiProvider;

  public VisitorEditPresenterFactory(Provider<VisitorAddView> viewProvider,
      Provider<VisitorEditFragment> fragmentProvider, Provider<Visitor> visitorProvider,
      Provider<Context> contextProvider, Provider<VisitorRepository> repositoryProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<ErrorToaster> errorToasterProvider,
      Provider<LocationPreferences> locationPreferenceProvider,
      Provider<UserChooserDialogProvider> userChooserProvider,
      Provider<DeviceDialogProvider> deviceDialogProvider,
      Provider<AccessApi> accessApiProvider) {
    this.viewProvider = viewProvider;
    this.fragmentProvider = fragmentProvider;
    this.visitorProvider = visitorProvider;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.errorToasterProvider = errorToasterProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
    this.userChooserProvider = userChooserProvider;
    this.deviceDialogProvider = deviceDialogProvider;
    this.accessApiProvider = accessApiProvider;
  }

  public static VisitorEditPresenterFactory create(Provider<VisitorAddView> viewProvider,
      Provider<VisitorEditFragment> fragmentProvider, Provider<Visitor> visitorProvider,
      Provider<Context> contextProvider, Provider<VisitorRepository> repositoryProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<ErrorToaster> errorToasterProvider,
      Provider<LocationPreferences> locationPreferenceProvider,
      Provider<UserChooserDialogProvider> userChooserProvider,
      Provider<DeviceDialogProvider> deviceDialogProvider,
      Provider<AccessApi> accessApiProvider) {
    return new VisitorEditPresenterFactory(viewProvider, fragmentProvider, visitorProvider, contextProvider, repositoryProvider, gsonProvider, errorToasterProvider, locationPreferenceProvider, userChooserProvider, deviceDialogProvider, accessApiProvider);
  }

  /**
   * Only the view is set here, so a presenter made through this method alone still has every
   * injected member unset.
   */
  public static VisitorEditPresenter createPresenter(VisitorAddView view) {
    return new VisitorEditPresenter(view);
  }

  @Override
  public VisitorEditPresenter get() {
    // The view is created first because the constructor needs it, and every injector call after it
    // assumes the instance already exists.
    VisitorEditPresenter instance = createPresenter(viewProvider.get());
    // Each provider's get runs at this point, in this order, so a provider that fails stops
    // construction before any later dependency is fetched.
    VisitorEditPresenterInjector.injectFragment(instance, fragmentProvider.get());
    VisitorEditPresenterInjector.injectVisitor(instance, visitorProvider.get());
    VisitorEditPresenterInjector.injectContext(instance, contextProvider.get());
    VisitorEditPresenterInjector.injectRepository(instance, repositoryProvider.get());
    VisitorEditPresenterInjector.injectGson(instance, gsonProvider.get());
    // The ErrorToaster ends up in the presenter's appToast field.
    VisitorEditPresenterInjector.injectAppToast(instance, errorToasterProvider.get());
    VisitorEditPresenterInjector.injectLocationPreference(instance, locationPreferenceProvider.get());
    VisitorEditPresenterInjector.injectChooseUserService(instance, userChooserProvider.get());
    // The device dialog provider is stored as calendarService on the presenter.
    VisitorEditPresenterInjector.injectCalendarService(instance, deviceDialogProvider.get());
    VisitorEditPresenterInjector.injectAccessService(instance, accessApiProvider.get());
    // The instance is returned only after all ten dependencies have been written into it.
    return instance;
  }
}
