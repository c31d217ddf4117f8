/*
 * Static setters that write dependencies straight into NfcTypeInPresenter's fields;
 * CardTransferPresenterFactory.get() calls all seven right after constructing the presenter. Each
 * one overwrites whatever the field held and does no null check, so a null argument is stored as
 * is.
 */
package com.privovio.identification.credentials.di;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.data.models.nfc.NfcTransferResult;
import com.privovio.identification.data.IdentificationRepository;

public final class CardTransferPresenterInjector {
	/**
	 * Field names differ from parameter names here and in injectData, injectAccount and injectId,
	 * for example settings goes to apiError and data goes to toast.
	 */
	public static void injectSettings(NfcTypeInPresenter instance, ErrorMessageManager settings) {
		instance.apiError = settings;
	}

	public static void injectContext(NfcTypeInPresenter instance, Context context) {
		instance.context = context;
	}

	public static void injectRepository(NfcTypeInPresenter instance,
			IdentificationRepository repository) {
		instance.identificationRepository = repository;
	}

	public static void injectAccount(NfcTypeInPresenter instance, LocationPreferences account) {
		instance.locationPreference = account;
	}

	public static void injectId(NfcTypeInPresenter instance, String id) {
		instance.nfcId = id;
	}

	public static void injectNfcResult(NfcTypeInPresenter instance, NfcTransferResult nfcResult) {
		instance.nfcResult = nfcResult;
	}

	public static void injectData(NfcTypeInPresenter instance, ErrorToaster data) {
		instance.toast = data;
	}
}
