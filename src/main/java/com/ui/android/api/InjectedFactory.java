/*
 * Builds a DashboardRepository for Dagger. get() creates an empty instance with the no-argument
 * constructor, then has FieldInjector fill its api field from the provider, so each call returns a
 * new repository that already holds a DashboardApi.
 */
package com.ui.android.api;

public final class InjectedFactory implements dagger.internal.Factory<DashboardRepository> {
    private final javax.inject.Provider<DashboardApi> dataProvider;

    public InjectedFactory(javax.inject.Provider<DashboardApi> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static InjectedFactory create(javax.inject.Provider<DashboardApi> dataProvider) {
        return new InjectedFactory(dataProvider);
    }

    public static DashboardRepository createInstance() {
        return new DashboardRepository();
    }

    @Override
    public DashboardRepository get() {
        DashboardRepository instance = createInstance();
        FieldInjector.injectDependency(instance, dataProvider.get());
        return instance;
    }

}
