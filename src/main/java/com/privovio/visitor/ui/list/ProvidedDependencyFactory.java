package com.privovio.visitor.ui.list;

/**
 * Exposes the logs fragment as its view interface through the list module.
 */
public final class ProvidedDependencyFactory implements j.b.c<VisitorListLogsView> {

    private final n.a.a<VisitorListLogsFragment> fragmentProvider;
    private final ListModule listModule;

    public ProvidedDependencyFactory(ListModule listModule, n.a.a<VisitorListLogsFragment> fragmentProvider) {
        this.listModule = listModule;
        this.fragmentProvider = fragmentProvider;
    }

    public static ProvidedDependencyFactory create(ListModule listModule, n.a.a<VisitorListLogsFragment> fragmentProvider) {
        return new ProvidedDependencyFactory(listModule, fragmentProvider);
    }

    public static VisitorListLogsView provideDependency(ListModule listModule, VisitorListLogsFragment visitorListLogsFragment) {
        // The module's return value is ignored; the fragment itself is what gets checked and cast
        // below.
        listModule.provideView(visitorListLogsFragment);
        j.b.f_2.c(visitorListLogsFragment, "Cannot return null from a non-@Nullable @Provides method");
        // Cast fails with ClassCastException if the fragment does not implement the logs view
        // interface.
        return (VisitorListLogsView) visitorListLogsFragment;
    }

    @Override
    public VisitorListLogsView get() {
        return provideDependency(this.listModule, this.fragmentProvider.get());
    }
}
