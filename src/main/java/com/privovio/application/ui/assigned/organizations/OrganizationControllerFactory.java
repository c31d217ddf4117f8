/*
 * Assembles an AssignedOrganizationsPresenter for dependency injection. It constructs the
 * presenter around its view and then fills six more fields through OrganizationFragmentInjector.
 * Each dependency comes from its own Provider, and each provider is asked once per get() call. So
 * every get() yields a new presenter holding whatever those providers return at that moment.
 * create() and the constructor are two ways to build the factory, and newInstance() holds the only
 * presenter constructor call.
 */
package com.privovio.application.ui.assigned.organizations;

import android.content.Context;

import com.privovio.application.api.ApplicationRepository;
import com.privovio.basebusiness.helpers.ErrorToaster;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizationControllerFactory implements Factory<AssignedOrganizationsPresenter> {
  /**
   * Supplies the view passed to the presenter constructor. The other six providers feed field
   * injection after construction.
   */
  private final Provider<AssignedOrganizationsView> holderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApplicationRepository> repositoryProvider;

  private final Provider<ErrorToaster> helperProvider;

  /**
   * Its value becomes the presenter's appId through injectLabel().
   */
  private final Provider<String> nameProvider;

  /**
   * Supplies the AssignedOrganizationsFragment that injectView() stores in the presenter's
   * fragment field.
   */
  private final Provider<AssignedOrganizationsFragment> dataProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public OrganizationControllerFactory(Provider<AssignedOrganizationsView> holderProvider,
      Provider<Context> contextProvider, Provider<ApplicationRepository> repositoryProvider,
      Provider<ErrorToaster> helperProvider, Provider<String> nameProvider,
      Provider<AssignedOrganizationsFragment> dataProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.holderProvider = holderProvider;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
    this.nameProvider = nameProvider;
    this.dataProvider = dataProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AssignedOrganizationsPresenter get() {
    // The presenter must be constructed first, because the injector methods write into an existing
    // instance. Each injector call only assigns one field, so their order among themselves does
    // not change the result.
    AssignedOrganizationsPresenter instance = newInstance(holderProvider.get());
    OrganizationFragmentInjector.injectContext(instance, contextProvider.get());
    OrganizationFragmentInjector.injectRepository(instance, repositoryProvider.get());
    OrganizationFragmentInjector.injectDependency(instance, helperProvider.get());
    OrganizationFragmentInjector.injectLabel(instance, nameProvider.get());
    OrganizationFragmentInjector.injectView(instance, dataProvider.get());
    OrganizationFragmentInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static OrganizationControllerFactory create(
      Provider<AssignedOrganizationsView> holderProvider, Provider<Context> contextProvider,
      Provider<ApplicationRepository> repositoryProvider, Provider<ErrorToaster> helperProvider,
      Provider<String> nameProvider, Provider<AssignedOrganizationsFragment> dataProvider,
      Provider<com.google.gson.Gson> gsonProvider) {
    return new OrganizationControllerFactory(holderProvider, contextProvider, repositoryProvider, helperProvider, nameProvider, dataProvider, gsonProvider);
  }

  /**
   * This can be called without the providers, but then the six injected fields are not filled by
   * this method.
   */
  public static AssignedOrganizationsPresenter newInstance(AssignedOrganizationsView holder) {
    return new AssignedOrganizationsPresenter(holder);
  }
}
