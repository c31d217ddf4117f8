/*
 * Dagger factory that builds a new NotificationFragmentPresenter on each get. Each of the
 * presenter's ten dependencies comes from its own Provider at that moment. The providers are only
 * stored at construction and read in get, so values taken from the fragment, such as the catalog
 * and message type, are resolved for each presenter.
 */
package com.ui.notification.ui;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.notification.MessageCatalog;
import com.ui.notification.factory.NotificationPrefs;

import app.core.common.config.ConfigStore;
import app.user.UserApi;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class NotificationFragmentPresenterFactory implements Factory<NotificationFragmentPresenter> {
    private final Provider<NotificationFragmentView> viewProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<ErrorToaster> errorToasterProvider;
    private final Provider<Context> contextProvider;
    private final Provider<NotificationFragment> fragmentProvider;
    private final Provider<NotificationPrefs> prefsProvider;
    private final Provider<ConfigStore> configStoreProvider;
    private final Provider<MessageCatalog> catalogProvider;
    /**
     * Despite its name, its value is passed as the presenter's msgType.
     */
    private final Provider<String> titleProvider;
    private final Provider<UserApi> userApiProvider;

    public NotificationFragmentPresenterFactory(Provider<NotificationFragmentView> viewProvider,
            Provider<OkHttpClient> clientProvider, Provider<ErrorToaster> errorToasterProvider,
            Provider<Context> contextProvider, Provider<NotificationFragment> fragmentProvider,
            Provider<NotificationPrefs> prefsProvider, Provider<ConfigStore> configStoreProvider,
            Provider<MessageCatalog> catalogProvider, Provider<String> titleProvider,
            Provider<UserApi> userApiProvider) {
        this.viewProvider = viewProvider;
        this.clientProvider = clientProvider;
        this.errorToasterProvider = errorToasterProvider;
        this.contextProvider = contextProvider;
        this.fragmentProvider = fragmentProvider;
        this.prefsProvider = prefsProvider;
        this.configStoreProvider = configStoreProvider;
        this.catalogProvider = catalogProvider;
        this.titleProvider = titleProvider;
        this.userApiProvider = userApiProvider;
    }

    @Override
    public NotificationFragmentPresenter get() {
        // The argument order must match the presenter constructor exactly: the title provider's
        // value lands in msgType. The UserApi value may be null, since UserApiFactory passes on
        // whatever the router returns.
        return new NotificationFragmentPresenter(viewProvider.get(), clientProvider.get(),
                errorToasterProvider.get(), contextProvider.get(), fragmentProvider.get(),
                prefsProvider.get(), configStoreProvider.get(), catalogProvider.get(),
                titleProvider.get(), userApiProvider.get());
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static NotificationFragmentPresenterFactory create(
            Provider<NotificationFragmentView> viewProvider, Provider<OkHttpClient> clientProvider,
            Provider<ErrorToaster> errorToasterProvider, Provider<Context> contextProvider,
            Provider<NotificationFragment> fragmentProvider, Provider<NotificationPrefs> prefsProvider,
            Provider<ConfigStore> configStoreProvider, Provider<MessageCatalog> catalogProvider,
            Provider<String> titleProvider, Provider<UserApi> userApiProvider) {
        return new NotificationFragmentPresenterFactory(viewProvider, clientProvider,
                errorToasterProvider, contextProvider, fragmentProvider, prefsProvider,
                configStoreProvider, catalogProvider, titleProvider, userApiProvider);
    }
}
