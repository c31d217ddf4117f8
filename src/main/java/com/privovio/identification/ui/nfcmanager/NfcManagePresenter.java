/*
 * Drives the NFC card list. It loads paged lists or keyword searches from IdentificationRepository
 * according to dataType, keeps the accumulated rows in results along with the page number, and
 * pushes them to NfcManageView. Card actions call the repository, toggle the loader, change the
 * row's status in place and then redraw or reload. onCreate starts the first load and registers on
 * the EventBus, and onDestroy unregisters. The injected fields must be set before onCreate,
 * because refresh reads dataType and api.
 */
package com.privovio.identification.ui.nfcmanager;

import android.content.Context;
import android.text.TextUtils;

import app.mvp.BasePresenter;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.model.CardAddedEvent;
import com.privovio.basebusiness.model.Page;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.JsonPageResult;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.da.ImmutableDATokenParam;
import com.privovio.data.models.device.Device;
import com.privovio.data.models.nfc.NfcManageResult;
import com.privovio.data.models.nfc.NfcSession;
import com.privovio.data.models.nfc.NfcSessionParam;
import com.privovio.identification.StringResIds;
import com.privovio.identification.model.IntValueHolder;
import com.privovio.identification.common.model.NfcPageEvent;
import com.privovio.identification.common.model.NfcUnregisterEvent;
import com.privovio.identification.data.IdentificationRepository;

import app.core.base.rx.RxLifecycleUtils;
import app.core.common.config.ConfigStore;
import app.core.base.rx.SchedulerTransformer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class NfcManagePresenter extends BasePresenter<NfcManageView> {
  /**
   * Package-visible fields set by NfcManagePresenterInjector after construction; dataType selects
   * which list is loaded and searched.
   */
  IdentificationRepository api;
  ConfigStore connectivity;
  LocationPreferences siteManager;
  Context context;
  ErrorToaster toaster;
  int dataType;
  /**
   * page is the last page requested and starts at 1. results is the single list instance passed to
   * the view; it is appended across pages and cleared on reset or on a new search.
   */
  private int page = 1;
  private List<NfcManageResult> results = new ArrayList<>();
  private String keyword;

  public NfcManagePresenter(NfcManageView view) {
    super(view);
  }

  /**
   * On reset the list is emptied and page goes back to 1; otherwise page is advanced before the
   * request. Example: when on page 2, loadMore asks for page 3 with 20 rows, and if that request
   * fails the error handler returns page to 2.
   */
  private void loadByTypeOne(final boolean reset) {
    if (reset) {
      results.clear();
      page = 1;
    } else {
      page++;
    }

    subscribeResults(api.getNotSetNfcPage(page, 20), reset);
  }

  /**
   * Shared handler for all paged loads. On success, page takes the server's page number and the
   * total is broadcast as an NfcPageEvent. The rows then either replace the list (reset) or are
   * appended to it.
   */
  private void subscribeResults(Observable<JsonPageResult<List<NfcManageResult>>> api, boolean reset) {
    api.compose(new ResultTransformer<>())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .subscribe(new Consumer<JsonPageResult<List<NfcManageResult>>>() {
              @Override
              public void accept(JsonPageResult<List<NfcManageResult>> pageResult) {
                page = pageResult.page;
                List<NfcManageResult> more = pageResult.data;
                // pageType maps dataType 1 to 1 and dataType 3 to 4; any other dataType, including
                // 0, posts 0.
                int pageType = 0;
                if (dataType == 1) {
                  pageType = 1;
                } else if (dataType == 3) {
                  pageType = 4;
                }
                EventBus.getDefault().post(new NfcPageEvent(pageType, pageResult.total));
                if (reset) {
                  // Types 0 and 3 skip the early clear, so their old rows stay in results until
                  // the reset reply arrives and they are cleared here.
                  results.clear();
                }

                if (more != null && !more.isEmpty()) {
                  results.addAll(more);
                }
                if (results == null || results.isEmpty()) {
                  view.showEmpty();
                } else {
                  // reachLimit is true once the held rows reach the server total; for example,
                  // after two pages of 20 with a total of 40.
                  view.showPage(results, reset, results.size() >= pageResult.total);
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) {
                throwable.printStackTrace();
                // Only a load-more advanced the page, so only that case steps it back; a failed
                // reset leaves page at 1.
                if (!reset) {
                  page--;
                }
                boolean isEmpty = results == null || results.isEmpty();

                // Picks the offline error when connectivity.isConnected() is false; isEmpty tells the view
                // whether any rows are on screen.
                if (!connectivity.isConnected()) {
                  view.showLoadErrorOffline(isEmpty);
                } else {
                  view.showLoadError(isEmpty);
                }
              }
            });
  }

  /**
   * An empty keyword clears results and shows the empty list without making a request. Otherwise,
   * dataType 2, 4 or 7 calls getNfcWorkersByKey with 0, type 5 calls it with 1, and every other
   * type calls getNotSetNfcWorkers.
   */
  private void searchByKeyword(String keyword) {
    this.keyword = keyword;
    if (TextUtils.isEmpty(keyword)) {
      results.clear();
      view.showResults(results);
      return;
    }
    Observable<JsonResult<List<NfcManageResult>>> api;
    if (dataType == 2 || dataType == 4 || dataType == 7) {
      api = this.api.getNfcWorkersByKey(keyword, 0);
    } else if (dataType == 5) {
      api = this.api.getNfcWorkersByKey(keyword, 1);
    } else {
      api = this.api.getNotSetNfcWorkers(keyword);
    }
    api.compose(new ResultTransformer<>())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .subscribe(new Consumer<JsonResult<List<NfcManageResult>>>() {
              @Override
              public void accept(JsonResult<List<NfcManageResult>> result) {
                List<NfcManageResult> data = result.data;
                results.clear();

                if (data != null && !data.isEmpty()) {
                  results.addAll(data);
                }
                if (results == null || results.isEmpty()) {
                  view.showEmpty();
                } else {
                  view.showResults(results);
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) {
                throwable.printStackTrace();

                // When offline, the error is shown as a toast; any other error shows the empty
                // state and leaves results untouched.
                if (!connectivity.isConnected()) {
                  toaster.showNotConnectedError();
                } else {
                  view.showEmpty();
                }
              }
            });
  }

  private void loadByTypeZero(final boolean reset) {//所有员工Nfc卡
    if (reset) {
      page = 1;
    } else {
      page++;
    }

    subscribeResults(api.getNfcWorkers(page, 20), reset);
  }

  private void loadByTypeThree(final boolean reset) {//已丢失Nfc卡
    if (reset) {
      page = 1;
    } else {
      page++;
    }

    subscribeResults(api.getDisabledNfcWorkers(1, page, 20), reset);
  }

  void loadMore() {
    // Only types 0, 1 and 3 page; for any other dataType both loadMore and refresh do nothing.
    switch (dataType) {
      case 0: {//All workers
        loadByTypeZero(false);
        break;
      }
      case 1: {//Not set
        loadByTypeOne(false);
        break;
      }
      case 3: {//已丢失
        loadByTypeThree(false);
        break;
      }
    }
  }

  void refresh(boolean showSpinner) {
    switch (dataType) {
      case 0: {//All workers
        if (showSpinner) {
          // The spinner is shown only on request: onCreate and onNfcGeneralEvent pass true, while
          // reloads after a card action pass false.
          view.showRefreshing();
        }
        loadByTypeZero(true);
        break;
      }
      case 1: {//Not set
        if (showSpinner) {
          view.showRefreshing();
        }
        loadByTypeOne(true);
        break;
      }
      case 3: {//已丢失
        if (showSpinner) {
          view.showRefreshing();
        }
        loadByTypeThree(true);
        break;
      }
    }
  }

  /**
   * Calls recoverNfc. On success the row's status becomes 1 in place, the shared results list is
   * redrawn, a Page event is posted, and the list reloads without a spinner.
   */
  public void enableCard(String workerId, NfcManageResult result) {
    api.recoverNfc(workerId).compose(new ResultTransformer<>())
        .subscribeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Consumer<Disposable>() {
              @Override
              public void accept(Disposable disposable) {
                view.showLoading();
              }
            }
        ).subscribe(new ToastSubscriber<JsonResult<Void>>(context) {
      @Override
      public void onError(Throwable throwable) {
        super.onError(throwable);
        view.hideLoading();
      }

      @Override
      public void onNext(JsonResult<Void> response) {
        view.hideLoading();
        view.onEnabled();
        result.setStatus(1);
        view.showResults(results);
        EventBus.getDefault().post(new Page());
        refresh(false);
      }
    });
  }

  public void assignCard(final NfcManageResult result, String note, String token) {
    ImmutableDATokenParam params = ImmutableDATokenParam.builder()
        .token(token)
        .note(note)
        .nfc_id(result.getNfc_id())
        .site_id(siteManager.getCheckedBuildingId())
        .build();
    // On success a CardAddedEvent carries the note and nfc_id to listeners; on failure a fixed
    // toast is shown. doFinally hides the loader in both cases.
    api.updateWorkerCredential("nfc", result.getId(), false, params)
        .compose(new SchedulerTransformer<>())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .compose(new SchedulerTransformer<>())
        .doOnSubscribe(disposable -> view.showLoading())
        .doFinally(() -> view.hideLoading())
        .subscribe(response -> EventBus.getDefault().post(new CardAddedEvent(note, result.getNfc_id())), throwable -> {
          throwable.printStackTrace();
          toaster.showResToast(StringResIds.uum_nfc_assign_card_fail);
        });
  }

  /**
   * Reports the card lost and marks the row with status 3; the list is redrawn without reloading.
   */
  public void disableCard(String workerId, NfcManageResult result) {
    api.reportNfcLoss(workerId).compose(new ResultTransformer<>())
        .subscribeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Consumer<Disposable>() {
              @Override
              public void accept(Disposable disposable) {
                view.showLoading();
              }
            }
        ).subscribe(new ToastSubscriber<JsonResult<Void>>(context) {
      @Override
      public void onError(Throwable throwable) {
        super.onError(throwable);
        view.hideLoading();
      }

      @Override
      public void onNext(JsonResult<Void> response) {
        view.hideLoading();
        view.onDisabled();
        result.setStatus(3);
        view.showResults(results);
      }
    });
  }

  void search(String keyword) {
    // Search applies only to dataType 2 and to types 4 through 7; types 0, 1 and 3 ignore it.
    if (dataType == 2 || dataType == 4 || dataType == 5 || dataType == 6 || dataType == 7) {
      searchByKeyword(keyword);
    }
  }

  public void unbindCard(String workerId, NfcManageResult result) {
    // On success the row returns to status 0 with no token and an NfcUnregisterEvent is posted.
    // Here only the type 3 list reloads; the type 1 list reloads through onUnRegisterRefresh.
    api.waitAllocateNfc(workerId)
        .compose(new ResultTransformer<>())
        .subscribeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Consumer<Disposable>() {
              @Override
              public void accept(Disposable disposable) {
                view.showLoading();
              }
            }
        )
        .subscribe(new ToastSubscriber<JsonResult<Void>>(context) {
          @Override
          public void onNext(JsonResult<Void> response) {
            toaster.showResToast(StringResIds.uum_nfc_unbind_success);
            view.hideLoading();
            view.showUnbound();
            result.setStatus(0);
            result.setToken(null);
            view.showResults(results);
            EventBus.getDefault().post(new NfcUnregisterEvent());
            if (dataType == 3) {
              refresh(false);
            }
          }

          @Override
          public void onError(Throwable throwable) {
            super.onError(throwable);
            view.hideLoading();
          }
        });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters from the event bus on destroy; onCreate registers again.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    refresh(true);
    EventBus.getDefault().register(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNfcGeneralEvent(IntValueHolder event) {
    // Only a value of 0 triggers a reload with the spinner shown.
    if (event.getValue() == 0) {
      refresh(true);
    }
  }

  /**
   * No thread mode is given, so EventBus delivers the event on the posting thread.
   */
  @Subscribe
  public void onUnRegisterRefresh(NfcUnregisterEvent eventHolder) {
    if (dataType == 1) {
      refresh(true);
    }
  }

  public void openSession(String siteId, final Device device, final NfcManageResult result) {
    // doFinally hides this loader on success, on error or on disposal.
    view.showLoading();
    NfcSessionParam param = new NfcSessionParam(siteId, device.getAgentId(), device.getUniqueId(), null);
    api.createNfcSession(param)
        .compose(new ResultTransformer<>())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .doFinally(new Action() {
          @Override
          public void run() {
            view.hideLoading();
          }
        })
        .subscribe(new ToastSubscriber<JsonResult<NfcSession>>(context) {
          @Override
          public void onNext(JsonResult<NfcSession> nfcSessionJsonResult) {
            // The session id from the reply is passed on together with the chosen device and row.
            view.onSessionCreated(device, nfcSessionJsonResult.data.getSession_id(), result);
          }
        });
  }
}
