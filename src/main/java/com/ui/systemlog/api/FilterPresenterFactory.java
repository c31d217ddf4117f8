package com.ui.systemlog.api;

import com.privovio.basebusiness.permission3.SessionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SystemLogRepository by constructing it empty, then setting its fields from the two
 * providers.
 */
public final class FilterPresenterFactory implements Factory<SystemLogRepository> {
    private final Provider<SessionManager> baseProvider;

    private final Provider<SystemLogApi> modelProvider;

    public FilterPresenterFactory(Provider<SessionManager> baseProvider,
                                  Provider<SystemLogApi> modelProvider) {
        this.baseProvider = baseProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public SystemLogRepository get() {
        // The repository is created before its fields are set, so nothing in its constructor can
        // see the session manager or the API.
        SystemLogRepository instance = newInstance();
        // The base field is set before the model field; each provider is asked once per get call,
        // so every call returns a new repository.
        FilterPresenterInjector.injectBase(instance, baseProvider.get());
        FilterPresenterInjector.injectModel(instance, modelProvider.get());
        return instance;
    }

    public static FilterPresenterFactory create(Provider<SessionManager> baseProvider,
                                                Provider<SystemLogApi> modelProvider) {
        return new FilterPresenterFactory(baseProvider, modelProvider);
    }

    /**
     * Creates the repository with no fields set; callers must inject both fields before use.
     */
    public static SystemLogRepository newInstance() {
        return new SystemLogRepository();
    }
}
