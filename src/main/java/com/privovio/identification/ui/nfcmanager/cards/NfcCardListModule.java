/*
 * Supplies the list fragment as its own view, plus its "data_type" argument, or 0 when it has no
 * arguments.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import android.os.Bundle;

public class NfcCardListModule {
    int getDataType(NfcManageByCardSubByCardSubFragment fragment) {
        Bundle args = fragment.getArguments();
        return args != null ? args.getInt("data_type") : 0;
    }

    NfcCardListView provideView(NfcManageByCardSubByCardSubFragment fragment) {
        return fragment;
    }
}
