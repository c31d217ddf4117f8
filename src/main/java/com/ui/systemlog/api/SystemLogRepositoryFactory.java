/*
 * Dagger factory that builds a SystemLogRepository with its no-argument constructor and then fills
 * two fields through SystemLogRepositoryInjector: the session manager and the API. Each get call
 * asks both providers again and returns a new repository, so this factory caches nothing.
 */
package com.ui.systemlog.api;

import com.privovio.basebusiness.permission3.SessionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SystemLogRepositoryFactory implements Factory<SystemLogRepository> {
    private final Provider<SessionManager> baseProvider;

    private final Provider<SystemLogApi> modelProvider;

    public SystemLogRepositoryFactory(Provider<SessionManager> baseProvider,
                                      Provider<SystemLogApi> modelProvider) {
        this.baseProvider = baseProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public SystemLogRepository get() {
        // Construction comes first and field injection after, so the repository's fields stay
        // unset until both inject calls below have returned.
        SystemLogRepository instance = newInstance();
        SystemLogRepositoryInjector.injectBase(instance, baseProvider.get());
        SystemLogRepositoryInjector.injectModel(instance, modelProvider.get());
        return instance;
    }

    public static SystemLogRepositoryFactory create(Provider<SessionManager> baseProvider,
                                                    Provider<SystemLogApi> modelProvider) {
        return new SystemLogRepositoryFactory(baseProvider, modelProvider);
    }

    /**
     * Returns a bare repository with both injected fields still unset; only get fills them.
     */
    public static SystemLogRepository newInstance() {
        return new SystemLogRepository();
    }
}
