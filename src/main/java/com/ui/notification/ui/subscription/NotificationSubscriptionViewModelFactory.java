/*
 * Creates subscription view models from an initial state plus a context, a base context and
 * notification prefs, each taken from its provider at creation time. create() accepts any MvRx
 * state and narrows it to the subscription state, while createViewModel() does the construction.
 * Every call asks all three providers again.
 */
package com.ui.notification.ui.subscription;

import android.content.Context;

import com.airbnb.mvrx.MvRxState;
import com.ui.notification.factory.NotificationPrefs;
import com.privovio.basebusiness.helpers.BaseContext;
import com.airbnb.mvrx.BaseMvRxViewModel;
import com.privovio.library.inject.mvrx.ViewModelCreator;

import javax.inject.Provider;

public final class NotificationSubscriptionViewModelFactory implements ViewModelCreator<SubscriptionViewModel, NotificationSubscriptionViewState> {
    private final Provider<Context> contextProvider;
    private final Provider<BaseContext> dataProvider;
    private final Provider<NotificationPrefs> prefsProvider;

    public NotificationSubscriptionViewModelFactory(
            Provider<Context> contextProvider,
            Provider<BaseContext> dataProvider,
            Provider<NotificationPrefs> prefsProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.prefsProvider = prefsProvider;
    }

    public BaseMvRxViewModel create(MvRxState state) {
        // The cast throws ClassCastException for any state that is not a NotificationSubscriptionViewState.
        return createViewModel((NotificationSubscriptionViewState) state);
    }

    @Override
    public SubscriptionViewModel createViewModel(NotificationSubscriptionViewState state) {
        // Arguments follow the constructor's order: state, context, base context, prefs. Since
        // providers are read on each call, two view models may receive different instances,
        // depending on how the providers are bound.
        return new SubscriptionViewModel(
                state, contextProvider.get(), dataProvider.get(), prefsProvider.get());
    }
}
