/*
 * Writes the data type straight into the fragment's package-private field, with no check on the
 * value.
 */
package com.privovio.identification.ui.nfcmanager.cards;

public final class NfcCardSubFragmentInjector {
    public static void injectDataType(NfcManageByCardSubByCardSubFragment fragment, int dataType) {
        fragment.dataType = dataType;
    }
}
