/*
 * Dagger factory for NfcCardListPresenter. The view goes through the constructor, and then the
 * repository, the connectivity config, the error toaster and the data type are assigned through
 * NfcCardListPresenterInjector. Every get call builds a new presenter and calls each provider
 * once.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import app.core.common.config.ConfigStore;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.identification.data.IdentificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcCardListPresenterFactory implements Factory<NfcCardListPresenter> {
    private final Provider<NfcCardListView> viewProvider;

    private final Provider<IdentificationRepository> repositoryProvider;

    private final Provider<ConfigStore> networkUtilsProvider;

    private final Provider<ErrorToaster> errorHandlerProvider;

    private final Provider<Integer> dataTypeProvider;

    public NfcCardListPresenterFactory(Provider<NfcCardListView> viewProvider,
            Provider<IdentificationRepository> repositoryProvider,
            Provider<ConfigStore> networkUtilsProvider,
            Provider<ErrorToaster> errorHandlerProvider, Provider<Integer> dataTypeProvider) {
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.dataTypeProvider = dataTypeProvider;
    }

    public static NfcCardListPresenterFactory create(Provider<NfcCardListView> viewProvider,
            Provider<IdentificationRepository> repositoryProvider,
            Provider<ConfigStore> networkUtilsProvider,
            Provider<ErrorToaster> errorHandlerProvider, Provider<Integer> dataTypeProvider) {
        return new NfcCardListPresenterFactory(viewProvider, repositoryProvider, networkUtilsProvider, errorHandlerProvider, dataTypeProvider);
    }

    /**
     * Passes only the view; a presenter built only through this method has no repository or data
     * type.
     */
    public static NfcCardListPresenter newInstance(NfcCardListView view) {
        return new NfcCardListPresenter(view);
    }

    @Override
    public NfcCardListPresenter get() {
        // The presenter's other fields stay null or 0 until the injector calls below, and its load
        // methods read them.
        NfcCardListPresenter instance = newInstance(viewProvider.get());
        NfcCardListPresenterInjector.injectRepository(instance, repositoryProvider.get());
        NfcCardListPresenterInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        NfcCardListPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        // intValue unboxes the value, so a null from the provider throws here.
        NfcCardListPresenterInjector.injectDataType(instance, dataTypeProvider.get().intValue());
        return instance;
    }
}
