/*
 * Supplies the VisitorListView binding from the list fragment. provideService lets
 * VisitorListModule.provideView see the fragment, then returns that fragment cast to the view
 * type. Each get pulls a fresh fragment from the provider, so the returned view is whatever object
 * the fragment provider yields at that moment.
 */
package com.privovio.visitor.ui.list;

public final class ServiceProviderFactory implements dagger.internal.Factory<VisitorListView> {

    private final javax.inject.Provider<VisitorListFragment> fragmentProvider;
    private final VisitorListModule visitorListModule;

    public ServiceProviderFactory(VisitorListModule visitorListModule, javax.inject.Provider<VisitorListFragment> fragmentProvider) {
        this.visitorListModule = visitorListModule;
        this.fragmentProvider = fragmentProvider;
    }

    public static ServiceProviderFactory create(VisitorListModule visitorListModule, javax.inject.Provider<VisitorListFragment> fragmentProvider) {
        return new ServiceProviderFactory(visitorListModule, fragmentProvider);
    }

    public static VisitorListView provideService(VisitorListModule visitorListModule, VisitorListFragment visitorListFragment) {
        // The module call's return value is dropped. The binding is always the fragment passed in.
        visitorListModule.provideView(visitorListFragment);
        // A null fragment stops here with a NullPointerException carrying this message.
        dagger.internal.Preconditions.checkNotNull(visitorListFragment, "Cannot return null from a non-@Nullable @Provides method");
        // Throws ClassCastException if the fragment does not implement VisitorListView.
        return (VisitorListView) visitorListFragment;
    }

    @Override
    public VisitorListView get() {
        return provideService(this.visitorListModule, this.fragmentProvider.get());
    }
}
