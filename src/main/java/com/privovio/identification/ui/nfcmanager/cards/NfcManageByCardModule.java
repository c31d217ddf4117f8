/*
 * Supplies the manage-by-card fragment as its own view interface.
 */
package com.privovio.identification.ui.nfcmanager.cards;

public class NfcManageByCardModule {
    NfcManageByCardView provideView(NfcManageByCardFragment fragment) {
        return fragment;
    }
}
