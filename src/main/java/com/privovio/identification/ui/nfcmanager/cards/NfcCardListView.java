package com.privovio.identification.ui.nfcmanager.cards;

import com.privovio.data.models.nfc.NfcCard;

import app.resources.LifecycleMarker;

import java.util.List;

public interface NfcCardListView extends LifecycleMarker {
    /**
     * Update to display a general loading indicator
     */
    void showLoading();

    /**
     * Update to indicate loading failed
     */
    void showError();

    void showLoadError(boolean initialFail);

    /**
     * Update to display that no relevant data is yet available
     */
    void showEmpty();

    /**
     * Updates the view to show the list of results from a search
     */
    void showSearchResults(List<NfcCard> results);

    /**
     * Update to display the list of cards to users
     */
    void showCards(List<NfcCard> cards, boolean finished);
}
