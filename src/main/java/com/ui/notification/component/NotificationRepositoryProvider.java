/*
 * Dagger factory that turns a NotificationModule and a RetrofitManager provider into a
 * NotificationRepository by calling the module's provideNotificationApi.
 */
package com.ui.notification.component;

import com.ui.notification.factory.NotificationRepository;
import com.privovio.basebusiness.repo.RetrofitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationRepositoryProvider implements Factory<NotificationRepository> {
    private final NotificationModule module;

    private final Provider<RetrofitManager> retrofitManagerProvider;

    public NotificationRepositoryProvider(NotificationModule module, Provider<RetrofitManager> retrofitManagerProvider) {
        this.module = module;
        this.retrofitManagerProvider = retrofitManagerProvider;
    }

    @Override
    public NotificationRepository get() {
        // Resolves a RetrofitManager and builds a new repository on every call. The component
        // wraps this factory in DoubleCheck, so there it runs only once.
        return provideNotificationRepository(module, retrofitManagerProvider.get());
    }

    public static NotificationRepositoryProvider create(NotificationModule module, Provider<RetrofitManager> retrofitManagerProvider) {
        return new NotificationRepositoryProvider(module, retrofitManagerProvider);
    }

    /**
     * Can be called without a factory instance. A null from the module becomes a
     * NullPointerException instead of being returned.
     */
    public static NotificationRepository provideNotificationRepository(NotificationModule instance, RetrofitManager retrofitManager) {
        return Preconditions.checkNotNull(instance.provideNotificationApi(retrofitManager),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
