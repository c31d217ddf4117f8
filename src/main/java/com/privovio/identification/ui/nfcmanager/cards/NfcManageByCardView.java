package com.privovio.identification.ui.nfcmanager.cards;

import com.privovio.data.models.nfc.NfcCardGeneral;

import app.resources.LifecycleMarker;

interface NfcManageByCardView extends LifecycleMarker {

    /**
     * Update to display provided Nfc manager data
     */
    void showCardGeneral(NfcCardGeneral nfcCardManage);

}
