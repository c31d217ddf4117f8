/*
 * Dagger factory that builds a VisitorAddPresenter. The view goes to the constructor, and the
 * other eight dependencies are written into fields afterwards through
 * VisitorAddMorePresenter_MembersInjector. Each dependency comes from its own Provider, which is
 * held from construction and asked for its value only when get runs. Every get call therefore
 * builds a fresh presenter and fetches the dependencies again. create and the constructor take the
 * providers in the same order.
 */
package com.privovio.visitor.ui.add;

import android.content.Context;
import app.access.service.AccessApi;
import app.user.chooser.UserChooserDialogProvider;
import com.google.gson.Gson;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.visitor.presenter.VisitorRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VisitorAddMorePresenter_Factory implements Factory<VisitorAddPresenter> {
  /**
   * Providers for each dependency; none is asked for a value until get runs.
   */
  private final Provider<VisitorAddView> viewProvider;

  private final Provider<VisitorAddFragment> fragmentProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VisitorRepository> visitorRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ErrorToaster> appToastProvider;

  private final Provider<LocationPreferences> locationPreferenceProvider;

  private final Provider<UserChooserDialogProvider> chooseUserServiceProvider;

  private final Provider<AccessApi> accessServiceProvider;

  public VisitorAddMorePresenter_Factory(Provider<VisitorAddView> viewProvider,
      Provider<VisitorAddFragment> fragmentProvider, Provider<Context> contextProvider,
      Provider<VisitorRepository> visitorRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<ErrorToaster> appToastProvider,
      Provider<LocationPreferences> locationPreferenceProvider,
      Provider<UserChooserDialogProvider> chooseUserServiceProvider,
      Provider<AccessApi> accessServiceProvider) {
    this.viewProvider = viewProvider;
    this.fragmentProvider = fragmentProvider;
    this.contextProvider = contextProvider;
    this.visitorRepositoryProvider = visitorRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.appToastProvider = appToastProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
    this.chooseUserServiceProvider = chooseUserServiceProvider;
    this.accessServiceProvider = accessServiceProvider;
  }

  public static VisitorAddMorePresenter_Factory create(Provider<VisitorAddView> viewProvider,
      Provider<VisitorAddFragment> fragmentProvider, Provider<Context> contextProvider,
      Provider<VisitorRepository> visitorRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<ErrorToaster> appToastProvider,
      Provider<LocationPreferences> locationPreferenceProvider,
      Provider<UserChooserDialogProvider> chooseUserServiceProvider,
      Provider<AccessApi> accessServiceProvider) {
    // Static counterpart of the constructor; the arguments must keep the same order.
    return new VisitorAddMorePresenter_Factory(viewProvider, fragmentProvider, contextProvider, visitorRepositoryProvider, gsonProvider, appToastProvider, locationPreferenceProvider, chooseUserServiceProvider, accessServiceProvider);
  }

  public static VisitorAddPresenter newInstance(VisitorAddView view) {
    // Builds a presenter from the view alone, with none of the injected fields set. A caller using
    // this directly must fill them the way get does.
    return new VisitorAddPresenter(view);
  }

  @Override
  public VisitorAddPresenter get() {
    // Each call makes a new presenter. The providers are asked in the order below, so a provider
    // that throws stops the build before the remaining fields are set.
    VisitorAddPresenter instance = newInstance(viewProvider.get());
    // As the injector shows, setRepository writes the fragment, setVisitorConfig the repository,
    // setCommonInfo the error toaster, setUserInfo the location preferences, setRxBus the user
    // chooser and setLogger the access service.
    VisitorAddMorePresenter_MembersInjector.setRepository(instance, fragmentProvider.get());
    VisitorAddMorePresenter_MembersInjector.setContext(instance, contextProvider.get());
    VisitorAddMorePresenter_MembersInjector.setVisitorConfig(instance, visitorRepositoryProvider.get());
    VisitorAddMorePresenter_MembersInjector.setGson(instance, gsonProvider.get());
    VisitorAddMorePresenter_MembersInjector.setCommonInfo(instance, appToastProvider.get());
    VisitorAddMorePresenter_MembersInjector.setUserInfo(instance, locationPreferenceProvider.get());
    VisitorAddMorePresenter_MembersInjector.setRxBus(instance, chooseUserServiceProvider.get());
    VisitorAddMorePresenter_MembersInjector.setLogger(instance, accessServiceProvider.get());
    return instance;
  }
}
