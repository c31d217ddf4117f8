/*
 * Supplies DashboardApi to Dagger. get() pulls a RetrofitManager from its provider and passes it,
 * with the stored DashboardApiProvider module, to the static provide method, which calls the
 * module and rejects a null result. Nothing is cached here, so each get() asks the module again.
 */
package com.ui.android.component;

import com.ui.android.api.DashboardApi;
import dagger.internal.Preconditions;

/**
 * Creates {@code DashboardApi} instances using
 * {@link DashboardApiProvider#provideDashboardApi(com.privovio.basebusiness.repo.RetrofitManager) DashboardApiProvider.provideDashboardApi(RetrofitManager)}
 */
public final class ProvidesFactory implements dagger.internal.Factory<DashboardApi> {
    private final DashboardApiProvider module;

    private final javax.inject.Provider<com.privovio.basebusiness.repo.RetrofitManager> provider;

    public ProvidesFactory(
            final DashboardApiProvider module,
            final javax.inject.Provider<com.privovio.basebusiness.repo.RetrofitManager> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesFactory create(
            final DashboardApiProvider module,
            final javax.inject.Provider<com.privovio.basebusiness.repo.RetrofitManager> provider) {
        return new ProvidesFactory(module, provider);
    }

    /**
     * Static so that component code can call the module without building a factory. If
     * provideDashboardApi returns null, checkNotNull throws a NullPointerException with the given
     * message, so null never reaches an injection site.
     */
    public static DashboardApi provide(
            final DashboardApiProvider instance,
            final com.privovio.basebusiness.repo.RetrofitManager retrofitManager) {
        return Preconditions.checkNotNull(
                instance.provideDashboardApi(retrofitManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DashboardApi get() {
        return provide(module, provider.get());
    }
}
