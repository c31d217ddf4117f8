/*
 * Provides the String that the module derives from the fragment. It takes a fragment from the
 * provider on each get() and delegates to provideName().
 */
package com.privovio.application.ui.assigned.organizations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrganizationNameFactory implements Factory<String> {
  private final OrganizationModule module;

  private final Provider<AssignedOrganizationsFragment> dataProvider;

  public OrganizationNameFactory(OrganizationModule module,
      Provider<AssignedOrganizationsFragment> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public String get() {
    return provideName(module, dataProvider.get());
  }

  public static OrganizationNameFactory create(OrganizationModule module,
      Provider<AssignedOrganizationsFragment> dataProvider) {
    return new OrganizationNameFactory(module, dataProvider);
  }

  public static String provideName(OrganizationModule instance, AssignedOrganizationsFragment data) {
    String name = instance.getName(data);
    // A null name from the module fails here with a NullPointerException, so this method never
    // returns null.
    Preconditions.checkNotNull(name, "Cannot return null from a non-@Nullable @Provides method");
    return name;
  }
}
