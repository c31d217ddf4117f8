/*
 * Assigns the presenter's package-private dependency fields directly, one static method per field.
 * The factory calls them right after construction.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import app.core.common.config.ConfigStore;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.identification.data.IdentificationRepository;

public final class NfcCardListPresenterInjector {
    public static void injectRepository(NfcCardListPresenter instance, IdentificationRepository repository) {
        instance.repository = repository;
    }

    public static void injectNetworkUtils(NfcCardListPresenter instance, ConfigStore networkUtils) {
        instance.networkUtils = networkUtils;
    }

    public static void injectErrorHandler(NfcCardListPresenter instance, ErrorToaster errorHandler) {
        instance.errorHandler = errorHandler;
    }

    /**
     * dataType selects the endpoint and whether loading happens at all, so it must be set before
     * onCreate.
     */
    public static void injectDataType(NfcCardListPresenter instance, int dataType) {
        instance.dataType = dataType;
    }
}
