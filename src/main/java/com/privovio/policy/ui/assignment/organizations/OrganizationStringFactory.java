/*
 * Supplies a String that AssignOrganizationsHelper.getExtraId reads from the current fragment; the
 * lookup runs again on each get.
 */
package com.privovio.policy.ui.assignment.organizations;

public final class OrganizationStringFactory implements dagger.internal.Factory<String> {
  private final AssignOrganizationsHelper module;

  private final javax.inject.Provider<AssignOrganizationsFragment> fragmentProvider;

  public OrganizationStringFactory(AssignOrganizationsHelper module,
      javax.inject.Provider<AssignOrganizationsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static OrganizationStringFactory create(AssignOrganizationsHelper module,
      javax.inject.Provider<AssignOrganizationsFragment> fragmentProvider) {
    return new OrganizationStringFactory(module, fragmentProvider);
  }

  public static String provideString(AssignOrganizationsHelper instance,
      AssignOrganizationsFragment fragment) {
    // There is no null check here, so a null id is passed to the caller unchanged.
    return instance.getExtraId(fragment);
  }

  @Override
  public String get() {
    return provideString(module, fragmentProvider.get());
  }
}
