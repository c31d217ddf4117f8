/*
 * Fetches NFC counts from the repository and passes them to the view. It registers on the EventBus
 * in onCreate and unregisters in onDestroy. While registered, it reloads the counts after a card
 * is added, after a card is unregistered, and for an IntValueHolder event whose value is 0.
 */
package com.privovio.identification.ui.nfcmanager;

import com.privovio.basebusiness.model.CardAddedEvent;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.identification.common.model.NfcUnregisterEvent;
import com.privovio.identification.data.IdentificationRepository;
import com.privovio.identification.model.IntValueHolder;

import app.core.base.rx.RxLifecycleUtils;
import app.mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads the NFC counts of the by-user screen (all workers, without a card, with a lost card) and
 * reloads them whenever a card is added, unbound or registered.
 */
public class NfcManageByUserPresenter extends BasePresenter<NfcManageByUserView> {

  /**
   * Set by NfcManageByUserPresenterFactory after construction, so it is still null inside the
   * constructor.
   */
  IdentificationRepository repository;

  public NfcManageByUserPresenter(NfcManageByUserView view) {
    super(view);
  }

  void loadGeneralInfo() {
    // The request is bound to the view's lifecycle, so a late response does not reach a destroyed
    // view.
    repository.getNfcCount()
        .compose(new ResultTransformer<>())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .subscribe(result -> {
          // A success with no data leaves the titles as they were; errors are only printed.
          if (result.data != null) {
            view.showGeneralInfo(result.data);
          }
        }, Throwable::printStackTrace);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Registration comes first, so an event posted while the first load is running triggers
    // another reload.
    EventBus.getDefault().register(this);
    loadGeneralInfo();
  }

  @Override
  public void onDestroy() {
    // Unregistering before the base onDestroy stops events from reaching a presenter whose view is
    // gone.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * No thread mode is given, so this runs on the posting thread; the lifecycle-bound request
   * handles the rest.
   */
  @Subscribe
  public void onCardAdded(CardAddedEvent event) {
    loadGeneralInfo();
  }

  @Subscribe
  public void onUnregistered(NfcUnregisterEvent event) {
    loadGeneralInfo();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNfcGeneralEvent(IntValueHolder event) {
    // Only the value 0 asks for a reload; any other value is ignored here.
    if (event.getValue() == 0) {
      loadGeneralInfo();
    }
  }
}
