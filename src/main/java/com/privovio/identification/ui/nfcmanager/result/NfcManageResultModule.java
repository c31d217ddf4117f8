/*
 * Gets the NfcManageResult parcelable under EXTRA_NFC_RESULT, or null.
 */
package com.privovio.identification.ui.nfcmanager.result;

import com.privovio.data.models.nfc.NfcManageResult;

/**
 * Reads the result NfcResultDialogFragment.newInstance put in the arguments.
 */
public class NfcManageResultModule {
    public NfcManageResult provideNfcManageResult(NfcResultDialogFragment fragment) {
        // Null arguments give null, and so does a missing key.
        return fragment.getArguments() == null ? null : fragment.getArguments().getParcelable("EXTRA_NFC_RESULT");
    }
}
