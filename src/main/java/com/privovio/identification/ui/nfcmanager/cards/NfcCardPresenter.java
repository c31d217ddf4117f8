/*
 * Loads the three card counts shown in the tab titles and pushes them to the view through
 * showCardGeneral. loadGeneral runs on every resume and on each CardAddedEvent. That event only
 * arrives after the EventBus registration made in onCreate. The repository field must be injected
 * before either trigger fires.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import com.privovio.basebusiness.model.CardAddedEvent;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.data.models.nfc.NfcCardGeneral;
import com.privovio.identification.data.IdentificationRepository;

import app.mvp.BasePresenter;
import app.core.base.rx.RxLifecycleUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class NfcCardPresenter extends BasePresenter<NfcManageByCardView> {

    IdentificationRepository repository;

    public NfcCardPresenter(NfcManageByCardView view) {
        super(view);
    }

    /**
     * Zips three queries into one NfcCardGeneral (all, unbound, loss). The list query ending in 5
     * supplies the unbound total, the one ending in 3 the lost total, and getNfcCards the overall
     * total. For example, totals 4, 2 and 10 yield (10, 4, 2). If any query fails, the error is
     * only printed and the view is not updated.
     */
    private void loadGeneral() {
        repository.getNfcCardList(0, 1, 5)
                .compose(new ResultTransformer<>())
                .zipWith(repository.getNfcCardList(0, 1, 3)
                        .compose(new ResultTransformer<>()),
                        (result, result1) -> new NfcCardGeneral(0, result.total, result1.total))
                .zipWith(repository.getNfcCards(0, 1)
                        .compose(new ResultTransformer<>()),
                        (general, result) -> new NfcCardGeneral(result.total, general.unbound, general.loss))
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(general -> {
                    view.showCardGeneral(general);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        loadGeneral();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onDone(CardAddedEvent event) {
        loadGeneral();
    }
}
