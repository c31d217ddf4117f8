/*
 * Builds a VisitorListLogsController by calling its no-argument constructor, then injecting a
 * Context and an app.logs.LogApi through VisitorListLogsControllerMembersInjector. Each get
 * creates a new controller and asks both providers once. The log service may come from
 * SystemlogServiceFactory, depending on component wiring.
 */
package com.privovio.visitor.ui.list;

import android.content.Context;

public final class VisitorListLogsControllerFactory implements dagger.internal.Factory<VisitorListLogsController> {

    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<app.logs.LogApi> systemlogServiceProvider;

    public VisitorListLogsControllerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<app.logs.LogApi> systemlogServiceProvider) {
        this.contextProvider = contextProvider;
        this.systemlogServiceProvider = systemlogServiceProvider;
    }

    public static VisitorListLogsControllerFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<app.logs.LogApi> systemlogServiceProvider) {
        return new VisitorListLogsControllerFactory(contextProvider, systemlogServiceProvider);
    }

    /**
     * Constructs only. The context and systemlogService fields remain unset until the two
     * injections below run.
     */
    public static VisitorListLogsController newInstance() {
        return new VisitorListLogsController();
    }

    @Override
    public VisitorListLogsController get() {
        // Context is injected before the log service. Both are plain field writes, so the order
        // matters only if providers have side effects.
        VisitorListLogsController newInstance = newInstance();
        VisitorListLogsControllerMembersInjector.injectContext(newInstance, this.contextProvider.get());
        VisitorListLogsControllerMembersInjector.injectSystemlogService(newInstance, this.systemlogServiceProvider.get());
        return newInstance;
    }
}
