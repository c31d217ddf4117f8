package com.ui.android.api;

/**
 * Builds a new DashboardRepository on every get(); nothing here caches the instance, so any
 * scoping is left to the caller.
 */
public final class InjectedFactory implements j.b.c<DashboardRepository> {
    private final n.a.a<DashboardApi> dataProvider;

    public InjectedFactory(n.a.a<DashboardApi> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static InjectedFactory create(n.a.a<DashboardApi> dataProvider) {
        return new InjectedFactory(dataProvider);
    }

    public static DashboardRepository createInstance() {
        return new DashboardRepository();
    }

    @Override
    public DashboardRepository get() {
        DashboardRepository instance = createInstance();
        // The api field is set after construction, so the repository must not use it inside its
        // constructor.
        FieldInjector.injectDependency(instance, dataProvider.get());
        return instance;
    }

}
