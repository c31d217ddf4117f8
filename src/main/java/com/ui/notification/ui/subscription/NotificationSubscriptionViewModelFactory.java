package com.ui.notification.ui.subscription;

import android.content.Context;

import com.airbnb.mvrx.MvRxState;
import com.ui.notification.factory.NotificationPrefs;
import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.library.inject.mvrx.ViewModelFactory;

import javax.inject.Provider;

/**
 * Creates SubscriptionViewModel instances for the given initial state. The context, data and prefs
 * are pulled from their providers on every creation.
 */
public final class NotificationSubscriptionViewModelFactory implements ViewModelFactory {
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

    @Override
    public com.airbnb.mvrx.c create(MvRxState state) {
        // The cast throws ClassCastException for any state that is not a SubscriptionViewState.
        return createViewModel((SubscriptionViewState) state);
    }

    public SubscriptionViewModel createViewModel(SubscriptionViewState state) {
        return new SubscriptionViewModel(
                state, contextProvider.get(), dataProvider.get(), prefsProvider.get());
    }
}
