/*
 * Loads pages of NFC cards for one data type, collects them in a list, and switches the view
 * between loading, empty, error and list states. Searches fetch results separately and never touch
 * the collected list. Dependencies and the data type are set by field injection after
 * construction, so they must be set before onCreate, which starts the first load. Requests are
 * tied to the view's lifecycle. Every successful page posts an IntPair of the data type and the
 * total count on the default EventBus.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import android.text.TextUtils;

import app.mvp.BasePresenter;
import app.core.base.rx.RxLifecycleUtils;
import app.core.common.config.ConfigStore;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.data.models.JsonPageResult;
import com.privovio.data.models.nfc.NfcCard;
import com.privovio.identification.data.IdentificationRepository;
import com.privovio.identification.model.IntPair;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NfcCardListPresenter extends BasePresenter<NfcCardListView> {

    IdentificationRepository repository;

    ConfigStore networkUtils;
    ErrorToaster errorHandler;

    /**
     * Selects the endpoint and the third request argument; a value of 2 turns loading off
     * entirely.
     */
    int dataType;

    /**
     * The page number returned by the server in the last successful response; loadNextPage
     * requests the page after it.
     */
    private int currentPage;
    /**
     * Stays true until a search returns data, so the loading indicator appears only on searches up
     * to that point.
     */
    private boolean firstSearch = true;

    private List<NfcCard> cards = new ArrayList<>();

    public NfcCardListPresenter(NfcCardListView view) {
        super(view);
    }

    // data type 3 is loaded from its own endpoint
    private io.reactivex.Observable<JsonPageResult<List<NfcCard>>> buildPageRequest(int page) {
        // Both branches request 20 items per page; only the getNfcCardList branch passes the extra
        // value from pageSizeForType.
        return dataType == 3 ? repository.getNfcCards(page, 20) : repository.getNfcCardList(page, 20, pageSizeForType());
    }

    private int pageSizeForType() {
        // Type 1 passes 3, and any other type passes 5.
        return dataType == 1 ? 3 : 5;
    }

    private void loadPage(int page) {
        buildPageRequest(page).compose(new ResultTransformer<>()).compose(RxLifecycleUtils.bindToLifecycle(view)).subscribe(
                result -> {
                    if (result != null && result.data != null) {
                        // Page 0 is a refresh. Old cards are dropped only once the new page has
                        // arrived, so a failed refresh keeps the current list on screen.
                        if (page == 0) {
                            cards.clear();
                        }
                        cards.addAll(result.data);

                        if (cards == null || cards.isEmpty()) {
                            view.showEmpty();
                        } else {
                            // finished is true once the collected count reaches the server total,
                            // for example 40 cards after pages 0 and 1 against a total of 35.
                            view.showCards(cards, cards.size() >= result.total);
                        }
                        EventBus.getDefault().post(new IntPair(dataType, result.total));
                        // The page number is taken from the response rather than counted locally.
                        currentPage = result.page;
                    } else if (cards == null || cards.isEmpty()) {
                        view.showEmpty();
                    }
                },
                throwable -> {
                    throwable.printStackTrace();
                    // When nothing is shown, the whole screen shows an error: a load error when
                    // connected, a general error when offline. When cards are already shown, only
                    // an offline failure shows a toast, and a failure while connected shows
                    // nothing.
                    if (cards == null || cards.isEmpty()) {
                        if (networkUtils.isConnected()) {
                            view.showLoadError(true);
                        } else {
                            view.showError();
                        }
                    } else {
                        if (!networkUtils.isConnected()) {
                            errorHandler.showLoadingError();
                        }
                    }
                }
        );
    }

    public void loadNextPage() {
        // data type 2 has no list to load
        if (dataType == 2)
            return;

        // Before any successful load currentPage is 0, so this requests page 1.
        loadPage(currentPage + 1);
    }

    public void refresh(boolean showProgress) {
        if (dataType == 2)
            return;

        if (showProgress) view.showLoading();
        loadPage(0);
    }

    void refreshIfEmpty() {
        // The progress indicator appears only when there are no cards to keep on screen.
        refresh(cards == null || cards.isEmpty());
    }

    public void search(String key) {
        if (TextUtils.isEmpty(key)) {
            // An empty key passes null to the view instead of making a request.
            view.showSearchResults(null);
        } else {

            if (firstSearch) view.showLoading();
            // Fetches every match in one request, starting at page 0 with Integer.MAX_VALUE as the
            // size.
            repository.searchNfcCards(0, Integer.MAX_VALUE, key).compose(new ResultTransformer<>()).compose(RxLifecycleUtils.bindToLifecycle(view)).subscribe(result -> {
                        List<NfcCard> data = result.data;
                        if (data == null || data.isEmpty()) {
                            view.showEmpty();
                        } else {
                            firstSearch = false;
                            view.showSearchResults(data);
                        }
                    },
                    throwable -> {
                        throwable.printStackTrace();
                        if (networkUtils.isConnected()) {
                            view.showLoadError(true);
                        } else {
                            view.showError();
                        }
                    });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first load shows progress; it relies on the fields injected before onCreate.
        refresh(true);
    }
}
