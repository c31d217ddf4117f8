/*
 * Supplies an app.logs.LogApi by asking ListModule.getSystemLogService for one, using a Context
 * taken from the provider. Each get repeats both the context lookup and the module call, so any
 * reuse of a single service depends on the module.
 */
package com.privovio.visitor.ui.list;

import android.content.Context;

public final class SystemlogServiceFactory implements dagger.internal.Factory<app.logs.LogApi> {

    private final javax.inject.Provider<Context> contextProvider;
    private final ListModule listModule;

    public SystemlogServiceFactory(ListModule listModule, javax.inject.Provider<Context> contextProvider) {
        this.listModule = listModule;
        this.contextProvider = contextProvider;
    }

    public static SystemlogServiceFactory create(ListModule listModule, javax.inject.Provider<Context> contextProvider) {
        return new SystemlogServiceFactory(listModule, contextProvider);
    }

    public static app.logs.LogApi provideSystemlogService(ListModule listModule, Context context) {
        // Context is fetched just before this call on every get, so the module always receives the
        // provider's current value.
        app.logs.LogApi systemlogService = listModule.getSystemLogService(context);
        // Rejects a null service with a NullPointerException rather than passing null on to
        // injected fields.
        dagger.internal.Preconditions.checkNotNull(systemlogService, "Cannot return null from a non-@Nullable @Provides method");
        return systemlogService;
    }

    @Override
    public app.logs.LogApi get() {
        return provideSystemlogService(this.listModule, this.contextProvider.get());
    }
}
