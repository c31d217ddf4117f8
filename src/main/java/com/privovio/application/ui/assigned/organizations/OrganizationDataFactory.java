/*
 * Supplies the AssignedOrganizationsView by taking the fragment from its provider and returning
 * that same object after passing it through the module. get() always delegates to the static
 * provideModel(), which can also be called directly with a module and a fragment.
 */
package com.privovio.application.ui.assigned.organizations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrganizationDataFactory implements Factory<AssignedOrganizationsView> {
  private final OrganizationModule module;

  private final Provider<AssignedOrganizationsFragment> modelProvider;

  public OrganizationDataFactory(OrganizationModule module,
      Provider<AssignedOrganizationsFragment> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AssignedOrganizationsView get() {
    return provideModel(module, modelProvider.get());
  }

  public static OrganizationDataFactory create(OrganizationModule module,
      Provider<AssignedOrganizationsFragment> modelProvider) {
    return new OrganizationDataFactory(module, modelProvider);
  }

  public static AssignedOrganizationsView provideModel(OrganizationModule instance,
      AssignedOrganizationsFragment model) {
    // The module call's result is not used; the model itself is returned as the view.
    instance.provideView(model);
    // This runs after provideView(), so a null fragment reaches the module before it fails here
    // with a NullPointerException carrying this message.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    // Throws ClassCastException if the fragment does not implement AssignedOrganizationsView.
    return (AssignedOrganizationsView) model;
  }
}
