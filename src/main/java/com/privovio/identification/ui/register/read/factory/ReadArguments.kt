/*
 * Reads NfcCardReadSingleFragment's argument bundle under fixed string keys, so each key must
 * match exactly what the opening code writes. Strings and the device come back null when the
 * arguments or key are absent. Booleans come back false in either case, through getBoolean's
 * default and the elvis fallback.
 */
package com.privovio.identification.ui.register.read.factory

import app.core.router.Router
import app.user.chooser.UserChooserDialogProvider
import com.privovio.data.models.device.Device

internal class ReadArguments {
    /**
     * Returns the fragment itself, so the fragment must implement NfcTypeInView.
     */
    fun toView(fragment: NfcCardReadSingleFragment): NfcTypeInView = fragment

    /**
     * Requires the device to have been stored as a Parcelable under this key.
     */
    fun getDevice(fragment: NfcCardReadSingleFragment): Device? =
            fragment.arguments?.getParcelable("EXTRA_DEVICE")

    fun getSessionId(fragment: NfcCardReadSingleFragment): String? =
            fragment.arguments?.getString("EXTRA_SESSIONID")


    fun isFromVisitor(fragment: NfcCardReadSingleFragment): Boolean =
            fragment.arguments?.getBoolean("EXTRA_FROM_VISTOR") ?: false

    fun isOnlyReturnNfcInfo(fragment: NfcCardReadSingleFragment): Boolean =
            fragment.arguments?.getBoolean("EXTRA_ONLY_RETURN_NFC_INFO") ?: false

    fun isAddAnother(fragment: NfcCardReadSingleFragment): Boolean =
            fragment.arguments?.getBoolean("EXTRA_ADD_ANOTHER") ?: false


    /**
     * Looks up the provider through Router by its class and the "/singleton" path, on every call.
     */
    fun getSingletonService(): UserChooserDialogProvider = Router.getService(UserChooserDialogProvider::class.java, "/singleton")

    /**
     * Feeds the presenter's workerId, which must not be null by the time the card data is
     * uploaded.
     */
    fun getWorkerId(fragment: NfcCardReadSingleFragment): String? =
            fragment.arguments?.getString("EXTRA_WORKER_ID")
    fun getWorkerFirstName(fragment: NfcCardReadSingleFragment): String? =
            fragment.arguments?.getString("EXTRA_WORKER_FIRST_NAME")
    fun getWorkerLastName(fragment: NfcCardReadSingleFragment): String? =
            fragment.arguments?.getString("EXTRA_WORKER_LAST_NAME")
    fun getWorkerAvatar(fragment: NfcCardReadSingleFragment): String? =
            fragment.arguments?.getString("EXTRA_WORKER_AVATAR")
}
