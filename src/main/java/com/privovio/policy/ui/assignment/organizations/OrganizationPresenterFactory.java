/*
 * Supplies the OrganizationPresenter: it takes the fragment from its provider, passes it to the
 * helper's asPresenterView, and returns that same fragment cast to OrganizationPresenter.
 */
package com.privovio.policy.ui.assignment.organizations;

public final class OrganizationPresenterFactory implements dagger.internal.Factory<OrganizationPresenter> {
  private final AssignOrganizationsHelper module;

  private final javax.inject.Provider<AssignOrganizationsFragment> presenterProvider;

  public OrganizationPresenterFactory(AssignOrganizationsHelper module,
      javax.inject.Provider<AssignOrganizationsFragment> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static OrganizationPresenterFactory create(AssignOrganizationsHelper module,
      javax.inject.Provider<AssignOrganizationsFragment> presenterProvider) {
    return new OrganizationPresenterFactory(module, presenterProvider);
  }

  public static OrganizationPresenter providePresenter(AssignOrganizationsHelper instance,
      AssignOrganizationsFragment presenter) {
    // asPresenterView runs before the null check, and any value it returns is not used.
    instance.asPresenterView(presenter);
    // A null fragment throws here with the stated message. A fragment that does not implement
    // OrganizationPresenter fails at the cast below with ClassCastException.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    // The fragment itself is handed out as the view.
    return (OrganizationPresenter) presenter;
  }

  @Override
  public OrganizationPresenter get() {
    // Asks the provider for a fragment on every call.
    return providePresenter(module, presenterProvider.get());
  }
}
