package com.privovio.visitor.ui.select;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Creates {@link SelectTimeZoneViewModel} instances for a given state.
 */
public final class TimeZonePresenterFactory implements SelectTimeZoneViewModel.AssistedFactory {
    /**
     * get() is called on each create, so every view model receives whatever get() returns at that
     * moment.
     */
    private final n.a.a<Context> contextProvider;

    private final n.a.a<Gson> gsonProvider;

    public TimeZonePresenterFactory(n.a.a<Context> contextProvider,
            n.a.a<Gson> gsonProvider) {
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
