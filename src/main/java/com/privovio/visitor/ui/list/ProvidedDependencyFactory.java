/*
 * Supplies the VisitorListLogsView binding by handing the logs fragment to ListModule.provideView
 * and then returning that same fragment cast to the view type. Each get pulls a fresh fragment
 * from the provider and routes it through the static provideDependency.
 */
package com.privovio.visitor.ui.list;

public final class ProvidedDependencyFactory implements dagger.internal.Factory<VisitorListLogsView> {

    private final javax.inject.Provider<VisitorListLogsFragment> fragmentProvider;
    private final ListModule listModule;

    public ProvidedDependencyFactory(ListModule listModule, javax.inject.Provider<VisitorListLogsFragment> fragmentProvider) {
        this.listModule = listModule;
        this.fragmentProvider = fragmentProvider;
    }

    public static ProvidedDependencyFactory create(ListModule listModule, javax.inject.Provider<VisitorListLogsFragment> fragmentProvider) {
        return new ProvidedDependencyFactory(listModule, fragmentProvider);
    }

    public static VisitorListLogsView provideDependency(ListModule listModule, VisitorListLogsFragment visitorListLogsFragment) {
        // Whatever provideView returns is discarded. The result below is the fragment argument
        // itself.
        listModule.provideView(visitorListLogsFragment);
        // Throws NullPointerException with this message if the provider gave null, before the cast
        // is reached.
        dagger.internal.Preconditions.checkNotNull(visitorListLogsFragment, "Cannot return null from a non-@Nullable @Provides method");
        // Fails with ClassCastException if the fragment does not implement VisitorListLogsView.
        return (VisitorListLogsView) visitorListLogsFragment;
    }

    @Override
    public VisitorListLogsView get() {
        return provideDependency(this.listModule, this.fragmentProvider.get());
    }
}
