/*
 * Shows one list of workers and their cards for a data type. Types 0, 1 and 3 are paged with pull
 * to refresh and load more. Types 2 and 4 and up are search types, filled by search(). Results
 * reach the Controller through showResults or showPage, and each row's tap goes to
 * onWorkerClicked. A row tap assigns a card when cardChooseUser is set, registers the same way as
 * the last time in history mode, and otherwise opens a result dialog with assign, detail and
 * unassign actions. The add button registers a card, by history or by choosing a reader.
 */
package com.privovio.identification.ui.nfcmanager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.device.Device;
import com.privovio.data.models.nfc.NfcManageResult;
import com.privovio.identification.LayoutRes;
import com.privovio.identification.R;
import com.privovio.identification.StringResIds;
import com.privovio.identification.ViewIds;
import com.privovio.identification.data.IdentificationRepository;
import com.privovio.identification.di.IdentificationComponentFactory;
import com.privovio.identification.prefs.IdentificationPrefs;
import com.privovio.identification.ui.nfcmanager.result.NfcResultDialogFragment;
import com.privovio.identification.ui.register.device.SelectDevicesFragment;
import com.privovio.identification.ui.register.read.factory.NfcCardReadSingleFragment;
import com.privovio.library.epoxy.MultiStatusController;
import com.privovio.library.ui.base.ModelClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.args.NfcCardArgs;
import app.core.router.Router;
import app.mvp.MvpFragment;

/**
 * One list of workers and their NFC cards, chosen by the data type: 0 all workers, 1 workers
 * without a card, 3 workers with a lost card (paged, pull to refresh), or a search type (2, 4, 5,
 * 6, 7) that lists what search() finds. A tap shows the worker's card; when choosing a user for a
 * card (cardChooseUser) a tap assigns the card; in history mode a tap registers a card the way the
 * last one was registered.
 */
public class NfcManageFragment extends MvpFragment<NfcManagePresenter> implements NfcManageView {

  /**
   * Supplies the history type that registerByHistory follows.
   */
  IdentificationPrefs stateHolder;

  IdentificationRepository api;

  /**
   * History mode makes row taps and the add button repeat the last way a card was registered.
   */
  boolean historyMode;

  /**
   * When set, a row tap assigns the card described by note and token to that worker.
   */
  boolean cardChooseUser;

  ErrorToaster toaster;

  /**
   * 0 all, 1 without a card, 3 lost; 2 and 4 or more are search types, as isSearch decides.
   */
  int dataType;

  /**
   * Together with token, the card assigned in cardChooseUser mode.
   */
  String note;

  String token;

  private SmartRefreshLayout refreshLayout;

  /**
   * Holds the rows and the loading, empty and error states of the list.
   */
  private final Controller controller = new Controller();

  public static NfcManageFragment newInstance() {
    return new NfcManageFragment();
  }

  /**
   * The argument keys here are the ones the fields are filled from.
   */
  public static NfcManageFragment newInstance(int dataType, boolean history, boolean cardChooseUser,
      String note, String token) {
    Bundle args = new Bundle();
    args.putInt("KEY_DATA_TYPE", dataType);
    args.putBoolean("KEY_HISTORY", history);
    args.putBoolean("is_Card_Choose_User", cardChooseUser);
    args.putString("nfc_note", note);
    args.putString("nfc_token", token);
    NfcManageFragment fragment = new NfcManageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initLayout() {
    IdentificationComponentFactory.INSTANCE.inject(this);
  }

  @Override
  public int getLayoutId() {
    return LayoutRes.identification_fragment_nfc_manage;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RecyclerView rvList = view.findViewById(ViewIds.rvList);
    rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    rvList.setAdapter(controller.getAdapter());
    // The retry button passes true, which the plain pull-to-refresh does not.
    controller.setOnRetryClickListener(v -> presenter.refresh(true));
    refreshLayout = view.findViewById(ViewIds.refreshLayout);
    // Search lists have no pulling, because search() decides what they hold.
    if (isSearch()) {
      refreshLayout.setEnableRefresh(false);
      refreshLayout.setEnableLoadMore(false);
    } else {
      refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout layout) {
          presenter.loadMore();
        }

        @Override
        public void onRefresh(RefreshLayout layout) {
          presenter.refresh(false);
        }
      });
    }
  }

  private boolean isSearch() {
    // For example, 3 gives false (a paged list) and 5 gives true; 0 and 1 are also paged.
    return dataType == 2 || dataType >= 4;
  }

  /**
   * Searches the workers of a search type; the key is highlighted in the names.
   */
  public void search(String key) {
    // The key is stored before searching so the rows built from the results highlight it.
    controller.key = key;
    presenter.search(key);
  }

  private void onWorkerClicked(NfcManageResult result) {
    // Assigning takes precedence over history mode, and history mode over the dialog.
    if (cardChooseUser) {
      presenter.assignCard(result, note, token);
    } else if (historyMode) {
      registerByHistory(result);
    } else {
      NfcResultDialogFragment dialog = NfcResultDialogFragment.Companion.newInstance(result);
      dialog.setListener(new NfcResultDialogFragment.ResultActionListener() {
        @Override
        public void onAssignedCardClick(NfcManageResult item) {
          // No fourth value is passed to the detail arguments.
          NfcCardArgs args = new NfcCardArgs(item.getNote(), item.getToken(), item.getNfc_id(), null);
          Router.build("/nfc/detail").with("mvrx:arg", args).navigate(NfcManageFragment.this);
        }

        @Override
        public void onUnassignedCardClick(NfcManageResult item) {
          registerCard(item);
        }

        @Override
        public void onUnassignClick(NfcManageResult item) {
          presenter.unbindCard(item.getNfc_id(), item);
        }
      });
      dialog.show(getChildFragmentManager(), "NfcResultDialogFragment");
    }
  }

  /**
   * Picks a reader for the worker and reads a card for them.
   */
  private void registerCard(NfcManageResult result) {
    // Null names and avatar become "" before they reach the device picker.
    SelectDevicesFragment.Factory.newInstance(result.getId(), nonNull(result.getFirstName()),
        nonNull(result.getLastName()), nonNull(result.getAvatar()), false, false, "", 0, false)
        .show(getChildFragmentManager(), "SelectDeviceFragment");
  }

  /**
   * Registers the way the last card was: by phone, or with the reader the history names; with no
   * such reader any reader may be chosen.
   */
  private void registerByHistory(NfcManageResult result) {
    String historyType = stateHolder.getHistoryType();
    // A phone history opens the NFC screen for this worker with FROM_LOCAL set, instead of using a
    // reader.
    if ("HISTORY_REGISTER_BY_PHONE".equals(historyType)) {
      Router.build("/nfc")
          .withString("EXTRA_WORKER_ID", result.getId())
          .withString("EXTRA_WORKER_FIRST_NAME", result.getFirstName())
          .withString("EXTRA_WORKER_LAST_NAME", result.getLastName())
          .withString("EXTRA_WORKER_AVATAR", result.getAvatar())
          .withBoolean("FROM_LOCAL", true)
          .navigate(this);
      return;
    }
    // Any other non-empty history type is looked up as a device id. An empty type gives an empty
    // list, which falls back to choosing a reader.
    List<Device> devices = TextUtils.isEmpty(historyType) ? new ArrayList<>() : api.getDevicesById(historyType);
    if (devices.isEmpty()) {
      registerCard(result);
    } else {
      // When several devices match, only the first is used to open a session.
      presenter.openSession(result.getId(), devices.get(0), result);
    }
  }

  private static String nonNull(String value) {
    return value == null ? "" : value;
  }

  @Override
  public void showRefreshing() {
    // The full-list loader only appears when nothing is shown yet; otherwise the pull indicator is
    // enough.
    if (controller.data.isEmpty()) {
      controller.showLoading();
    }
  }

  @Override
  public void showLoading() {
    getHostActivity().showLoading();
  }

  @Override
  public void hideLoading() {
    getHostActivity().dismissLoadingDialog();
  }

  @Override
  public void showResults(List<NfcManageResult> data) {
    // The controller keeps its own copy, so later changes to the caller's list do not alter the
    // rows.
    controller.data = new ArrayList<>(data);
    controller.showContent(true);
    refreshLayout.finishRefresh();
  }

  @Override
  public void showEmpty() {
    controller.data = new ArrayList<>();
    // Both refresh and load more are finished, because either kind of request can end empty.
    controller.showEmpty(true);
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }

  @Override
  public void onSessionCreated(Device device, String session, NfcManageResult result) {
    // historyMode is passed on so the reader dialog knows the registration repeats the last way.
    NfcCardReadSingleFragment.Companion.newInstance(device, result.getId(), false,
        nonNull(result.getFirstName()), nonNull(result.getLastName()), nonNull(result.getAvatar()),
        historyMode, session, false)
        .show(getChildFragmentManager(), "single");
  }

  @Override
  public void onDisabled() {
    toaster.showResToast(com.privovio.identification.R.string.identification_nfc_report_loss_success);
  }

  @Override
  public void onEnabled() {
    toaster.showResToast(com.privovio.identification.R.string.identification_nfc_recover_success);
  }

  @Override
  public void showUnbound() {
  }

  @Override
  public void showLoadError(boolean empty) {
    // Pull indicators are stopped first. An empty list then shows an in-list error with retry;
    // otherwise a toast keeps the loaded rows.
    finishLoading();
    if (empty) {
      controller.showError();
    } else {
      toaster.showLoadingError();
    }
  }

  @Override
  public void showLoadErrorOffline(boolean empty) {
    finishLoading();
    if (empty) {
      controller.showNetworkError();
    } else {
      toaster.showNotConnectedError();
    }
  }

  @Override
  public void showPage(List<NfcManageResult> result, boolean reset, boolean reachLimit) {
    // The given list replaces all rows.
    controller.data = new ArrayList<>(result);
    controller.showContent(true);
    refreshLayout.finishRefresh();
    // Once the limit is reached, load more reports that no more data exists and stops asking.
    if (reachLimit) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      refreshLayout.finishLoadMore();
    }
  }

  private void finishLoading() {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }

  /**
   * One NfcManageItemModel a worker.
   */
  private class Controller extends MultiStatusController {
    /**
     * Replaced whole by the view callbacks before the models are rebuilt.
     */
    List<NfcManageResult> data = new ArrayList<>();
    String key;

    @Override
    public void buildContentModels() {
      for (NfcManageResult item : data) {
        // The worker id is the model id, so Epoxy can match rows across rebuilds.
        new NfcManageItemModel()
            .setIdCharSequence(item.getId())
            .setItem(item)
            .setNfcStatus(item.getStatus())
            .setToken(item.getToken())
            .setKey(key)
            .setCardChooseUser(cardChooseUser)
            .setItemListener(new ModelClickListener<NfcManageModel>() {
              @Override
              public void handleClick(NfcManageModel model) {
                onWorkerClicked(model.result);
              }
            })
            .addListener(new ModelClickListener<NfcManageModel>() {
              @Override
              public void handleClick(NfcManageModel model) {
                if (historyMode) {
                  registerByHistory(model.result);
                } else {
                  registerCard(model.result);
                }
              }
            })
            .addTo(this);
      }
    }
  }
}
