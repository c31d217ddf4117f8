/*
 * Builds a SelectTimeZoneViewModel from a view state, a Context and a Gson instance. Both the
 * Context and the Gson are pulled from their Providers on every create call, so whether view
 * models share them depends on how those Providers are bound. The arguments are passed in the
 * order state, context, gson.
 */
package com.privovio.visitor.ui.select;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Creates {@link SelectTimeZoneViewModel} instances for a given state.
 */
public final class TimeZonePresenterFactory implements SelectTimeZoneViewModel.AssistedFactory {
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<Gson> gsonProvider;

    public TimeZonePresenterFactory(javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SelectTimeZoneViewModel create(SelectedTimeZoneViewState state) {
        return new SelectTimeZoneViewModel(state
            , this.contextProvider.get()
        , this.gsonProvider.get()
        );
    }
}
