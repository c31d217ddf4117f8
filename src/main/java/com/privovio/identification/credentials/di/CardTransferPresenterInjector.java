package com.privovio.identification.credentials.di;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.data.models.nfc.NfcTransferResult;
import com.privovio.identification.data.IdentificationRepository;

/**
 * Assigns presenter fields directly, so these fields must stay reachable from this package.
 * Nothing here checks for null.
 */
public final class CardTransferPresenterInjector {
	public static void injectSettings(CardTransferPresenter instance, ErrorMessageManager settings) {
		instance.settings = settings;
	}

	public static void injectContext(CardTransferPresenter instance, Context context) {
		instance.context = context;
	}

	public static void injectRepository(CardTransferPresenter instance,
			IdentificationRepository repository) {
		instance.repository = repository;
	}

	public static void injectAccount(CardTransferPresenter instance, LocationPreferences account) {
		instance.account = account;
	}

	public static void injectId(CardTransferPresenter instance, String id) {
		instance.id = id;
	}

	public static void injectNfcResult(CardTransferPresenter instance, NfcTransferResult nfcResult) {
		instance.nfcResult = nfcResult;
	}

	public static void injectData(CardTransferPresenter instance, ErrorToaster data) {
		instance.data = data;
	}
}
