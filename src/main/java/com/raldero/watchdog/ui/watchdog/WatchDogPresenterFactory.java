/*
 * Builds a new WatchDogPresenter on each get call in two steps. The constructor gets the view
 * first, then WatchDogContextInjector writes the context into its field. Between those steps
 * context is null, so nothing run by the constructor can use it.
 */
package com.raldero.watchdog.ui.watchdog;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WatchDogPresenterFactory implements Factory<WatchDogPresenter> {
    private final Provider<WatchDogView> viewProvider;

    private final Provider<Context> contextProvider;

    public WatchDogPresenterFactory(Provider<WatchDogView> viewProvider,
                                    Provider<Context> contextProvider) {
        this.viewProvider = viewProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public WatchDogPresenter get() {
        WatchDogPresenter instance = newPresenter(viewProvider.get());
        // This must follow construction, since the field can only be written once an instance
        // exists.
        WatchDogContextInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static WatchDogPresenterFactory create(Provider<WatchDogView> viewProvider,
                                                  Provider<Context> contextProvider) {
        return new WatchDogPresenterFactory(viewProvider, contextProvider);
    }

    /**
     * Sets only the view, so a caller using this directly must inject the context itself.
     */
    public static WatchDogPresenter newPresenter(WatchDogView view) {
        return new WatchDogPresenter(view);
    }
}
