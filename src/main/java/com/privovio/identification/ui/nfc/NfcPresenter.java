/*
 * Reads an NFC tag's identifier and registers it as a worker credential through
 * IdentificationRepository, reporting each step to NfcView. onCreate prepares the adapter, intent
 * filters and pending intent; onResume turns on foreground dispatch and reader mode, and onPause
 * turns foreground dispatch off. A tag reaches handleTag through onTagDiscovered or
 * handleTechIntent, which stores its encoded id in token. startBinding then picks a batch query, a
 * status check or a credential update by action and pendingName. Server replies may chain further
 * requests, such as adding the card to learn nfcId before submitting again.
 */
package com.privovio.identification.ui.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.provider.Settings;
import android.text.TextUtils;

import com.privovio.basebusiness.helpers.DeviceDoorUtils;
import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.helpers.NfcTagUtils;
import com.privovio.basebusiness.model.Cache;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.da.ImmutableDATokenParam;
import com.privovio.data.models.nfc.NfcAddBeanResult;
import com.privovio.data.models.nfc.NfcAddParam;
import com.privovio.data.models.nfc.NfcSecret;
import com.privovio.data.models.nfc.NfcToken;
import com.privovio.data.models.nfc.NfcTransferResult;
import com.privovio.identification.StringResIds;
import com.privovio.identification.data.IdentificationRepository;

import app.core.log.AnalyticsTracker;
import app.core.log.Logger;
import app.mvp.BasePresenter;
import app.core.base.rx.SchedulerTransformer;
import app.core.base.rx.RxLifecycleUtils;

import org.greenrobot.eventbus.EventBus;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class NfcPresenter extends BasePresenter<NfcView> implements NfcAdapter.ReaderCallback {

  private static final Logger logger = AnalyticsTracker.getInstance().getLogger("nfc", "NFCPresenter");
  // APDU command sent to IsoDep tags; the reply's status word is compared with EXPECTED_STATUS
  private static final byte[] SELECT_COMMAND = {
      (byte) 0x90, (byte) 0x5A, 0x00, 0x00, 0x03, 0x76,
      0x49, 0x70, 0x00
  };
  /**
   * Any other status, a reply shorter than two bytes or an IO failure makes handleTag treat the
   * tag as new.
   */
  private static final byte[] EXPECTED_STATUS = new byte[]{(byte) 0x91, 0x00};

  NfcActivity activity;

  IdentificationRepository nfcApi;

  ErrorMessageManager errorMessages;

  ErrorToaster messenger;

  Context context;

  /**
   * Name of the worker whose credential is updated; when empty, the screen only hands the read
   * token back to its caller.
   */
  String pendingName;

  /**
   * Only the value "ADD_NFC_batch" changes the path startBinding takes.
   */
  String action;

  LocationPreferences siteInfo;

  private NfcAdapter nfcAdapter;

  private PendingIntent pendingIntent;

  private IntentFilter[] intentFilters;

  /**
   * Encoded id of the last tag read, or whatever setToken stored; submitNfc also sends it as the
   * note.
   */
  private String token;

  private String altToken;

  /**
   * Card id learned from the status check or an add reply; once non-empty, submitNfc sends it as
   * nfc_id instead of the token.
   */
  private String nfcId;

  private NfcSecret secret;

  public NfcPresenter(NfcView view) {
    super(view);
  }

  @Override
  public void onTagDiscovered(Tag tag) {
    postIfAttached(() -> handleTag(tag));
  }

  private void handleTag(Tag tag) {
    // IsoDep.get gives null for tags without ISO-DEP; the probe is then skipped and the tag is
    // treated as new.
    IsoDep isoDep = IsoDep.get(tag);
    boolean bytesEquals = false;
    if (isoDep != null) {
      try {
        isoDep.connect();
        byte[] response = isoDep.transceive(SELECT_COMMAND);
        // A reply ending in 0x91 0x00 matches and leads to the already-bound notice; a one-byte
        // reply makes lastTwoBytes throw, the catch absorbs it and bytesEquals stays false.
        bytesEquals = Arrays.equals(EXPECTED_STATUS, lastTwoBytes(response));
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    if (bytesEquals) {
      view.showAlreadyBound();
    } else {
      String tagId = NfcTagUtils.encodeTagId(tag.getId());
      // An empty encoded id leaves the previous token in place and only shows a toast.
      if (!TextUtils.isEmpty(tagId)) {
        token = tagId;
        view.showTagId(token);
        view.onTagRead();
      } else {
        messenger.showResToast(StringResIds.uum_nfc_token_cannot_null);
      }
    }
  }

  void notifyTransfer(NfcTransferResult transferred) {
    view.onTransferred(pendingName, transferred);
  }

  void returnResult() {
    Intent result = new Intent();
    result.putExtra("EXTRA_NFC_TOKEN", new NfcToken(token, altToken, nfcId));
    activity.setResult(Activity.RESULT_OK, result);
    activity.finish();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Without an adapter the method returns early and leaves pendingIntent and intentFilters null;
    // onResume and onPause check nfcAdapter, so they skip the NFC calls.
    nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
    if (nfcAdapter == null) {
      logger.info("nfc adapter is null");
      messenger.showResToast(StringResIds.uum_nfc_adapter_null);
      return;
    }
    intentFilters = new IntentFilter[2];
    intentFilters[0] = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
    intentFilters[0].addCategory(Intent.CATEGORY_DEFAULT);
    try {
      // addDataType declares a checked exception, so each filter's call is wrapped on its own.
      intentFilters[0].addDataType("*/*");
    } catch (IntentFilter.MalformedMimeTypeException e) {
      e.printStackTrace();
    }
    intentFilters[1] = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
    intentFilters[1].addCategory(Intent.CATEGORY_DEFAULT);
    try {
      intentFilters[1].addDataType("*/*");
    } catch (IntentFilter.MalformedMimeTypeException e) {
      e.printStackTrace();
    }
    // SINGLE_TOP sends the dispatched tag intent to the running activity instead of a new
    // instance, and FLAG_MUTABLE lets the system add the tag extras.
    pendingIntent = PendingIntent.getActivity(activity, 0, new Intent(activity, activity.getClass())
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);

    if (!nfcAdapter.isEnabled()) {
      // onResume checks isEnabled again, so coming back from the settings screen with NFC on
      // starts tag reading then.
      messenger.showResToast(StringResIds.uum_nfc_adapter_not_enable);
      activity.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
    }
  }

  void setToken(String token) {
    this.token = token;
  }

  @Override
  public void onPause() {
    super.onPause();
    if (nfcAdapter != null && nfcAdapter.isEnabled()) {
      // Android requires foreground dispatch to be disabled before the activity finishes pausing,
      // matching the enable call in onResume.
      nfcAdapter.disableForegroundDispatch(activity);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (nfcAdapter != null && nfcAdapter.isEnabled()) {
      nfcAdapter.enableForegroundDispatch(activity, pendingIntent, intentFilters,
          new String[][]{new String[]{NfcA.class.getName(), NfcB.class.getName()}});
      // Reader mode polls NFC-A and NFC-B without the platform sound and reports each tag to this
      // presenter's onTagDiscovered.
      nfcAdapter.enableReaderMode(activity, this, NfcAdapter.FLAG_READER_NFC_A |
          NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS, null);
    }
  }

  /**
   * Example: action "ADD_NFC_batch" with a token goes to queryNfcUser whatever pendingName holds;
   * otherwise an empty pendingName checks the card's status, and a set one submits at once with
   * forceNew false.
   */
  void startBinding() {
    if (TextUtils.isEmpty(token)) {
      messenger.showResToast(StringResIds.uum_nfc_token_cannot_null);
    } else if (isBatchAdd()) {
      queryNfcUser();
    } else {
      if (hasNoName()) {
        bindNfcCard();
      } else {
        submitNfc(false);
      }
    }
  }

  public void addNfcCard() {
    view.showLoading();
    // buildAddRequest applies no schedulers, so each caller composes them itself; doFinally hides
    // the indicator after success, error or disposal.
    buildAddRequest().compose(new SchedulerTransformer<>())
        .doFinally(() -> view.hideLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .subscribe(result -> {
              if (result.isSuccess()) {
                messenger.showToast(context.getString(StringResIds.identification_nfc_add_success));
                view.onCardAdded();
              } else {
                // A reply that is not a success carries no throwable, so a bare RuntimeException
                // routes it to the unknown-error toast.
                handleError(new RuntimeException(), false);
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) {
                handleError(throwable, false);
              }
            });
  }

  private void queryNfcUser() {
    view.showLoading();
    buildTransferRequest()
        .subscribe(new Consumer<JsonResult<NfcTransferResult>>() {
              @Override
              public void accept(
                  JsonResult<NfcTransferResult> nfcTransferResultJsonResult) {
                // A reply naming a current user shows that name and adds nothing; any other reply,
                // null included, adds the card through addNfcCard, which shows its own indicator.
                if (nfcTransferResultJsonResult != null
                    && nfcTransferResultJsonResult.data != null
                    && nfcTransferResultJsonResult.data.getCurrent_user() != null) {
                  view.hideLoading();
                  view.showUserName(nfcTransferResultJsonResult.data.getCurrent_user().getName());
                } else {
                  addNfcCard();
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) {
                view.hideLoading();
                handleError(throwable, false);
              }
            });
  }

  private void bindNfcCard() {
    view.showLoading();
    buildTransferRequest()
        .subscribe(new Consumer<JsonResult<NfcTransferResult>>() {
              @Override
              public void accept(JsonResult<NfcTransferResult> result) {
                if (result != null && result.data != null) {
                  // nfc_id is preferred and id is the fallback, recorded before the code check so
                  // that returnResult can send it.
                  nfcId = result.data.getNfc_id() == null ?
                      result.data.getId() : result.data.getNfc_id();
                }
                if (result.isSuccess()) {
                  view.hideLoading();
                  returnResult();
                } else if (result.isCodeEqual(360000, "E_U_ACCESS_NFC_HAS_BOUND")) {
                  view.hideLoading();
                  // The dialog text names the user who holds the card now, read from
                  // data.current_user.
                  String userName = result.data.getCurrent_user().getName();
                  String hint = context.getString(
                      StringResIds.identification_transfer_hint,
                      userName);
                  String hintDetail = context.getString(
                      StringResIds.identification_transfer_detail_hint, userName);
                  view.showTransferDialog(true, hint, hintDetail);
                } else if (result.isCodeEqual(360002, "E_U_ACCESS_NFC_NOT_FOUND")) {
                  // The loading indicator stays up because fetchUniqueIdAndReturn shows and hides
                  // its own.
                  fetchUniqueIdAndReturn();
                } else {
                  view.hideLoading();
                  // A toast appears only if errorMessages has text for this code.
                  String message = errorMessages.getMessage(String.valueOf(result.code));
                  if (!TextUtils.isEmpty(message)) {
                    messenger.showToast(message);
                  }
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) {
                view.hideLoading();
                handleError(throwable, true);
              }
            });
  }

  public void fetchUniqueIdAndReturn() {
    view.showLoading();
    buildAddRequest().compose(new SchedulerTransformer<>())
        .doFinally(() -> view.hideLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .subscribe(result -> {
              if (result.isSuccess()) {
                nfcId = result.data.getUnique_id();
                returnResult();
              } else {
                handleError(new RuntimeException(), false);
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) {
                handleError(throwable, false);
              }
            }
        );

  }

  void submitNfc(boolean forceNew) {
    view.setLoading(true);
    String siteId = siteInfo.getCheckedBuildingId();
    if (siteId == null) {
      siteId = "";
    }
    // Without nfcId the value from currentToken identifies the card; once nfcId is known it goes
    // as nfc_id instead, and token is the note in both cases.
    ImmutableDATokenParam param = TextUtils.isEmpty(nfcId) ? ImmutableDATokenParam
        .builder().token(currentToken())
        .note(token)
        .site_id(siteId)
        .build() : ImmutableDATokenParam
        .builder()
        .note(token)
        .nfc_id(nfcId)
        .site_id(siteId)
        .build();
    nfcApi.updateWorkerCredential("nfc", pendingName, forceNew, param)
        .compose(new SchedulerTransformer<>())
        .doFinally(() -> view.setLoading(false))
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .subscribe(result -> {
              if (result.isSuccess()) {
                // A new Cache event goes out on every success, even when data is null and
                // onTransferred is skipped.
                EventBus.getDefault().post(new Cache());
                if (result.data != null) {
                  view.onTransferred(pendingName, result.data);
                }
              } else if (result.isCodeEqual(360002, "E_U_ACCESS_NFC_NOT_FOUND")) {
                // retryAddAndSubmit adds the card, stores its unique id and calls submitNfc again
                // with the same forceNew, which then sends nfc_id if that id is non-empty.
                retryAddAndSubmit(forceNew);
              } else if (result.isCodeEqual(360000, "E_U_ACCESS_NFC_HAS_BOUND")) {
                view.showBoundDialog(result.data, nfcId);
              } else {
                String message = errorMessages.getMessage(String.valueOf(result.code));
                // Falls back to the server's msg when errorMessages has no text for the code; if
                // both are empty, no toast appears.
                if (TextUtils.isEmpty(message)) message = result.msg;
                if (!TextUtils.isEmpty(message)) {
                  messenger.showToast(message);
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable error) {
                handleError(error, false);
              }
            }
        );
  }


  public void retryAddAndSubmit(boolean forceNew) {
    buildAddRequest().compose(new SchedulerTransformer<>())
        .doFinally(() -> view.hideLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .subscribe(result -> {
              // data must be present because the unique id is read from it; anything else ends in
              // the unknown-error toast.
              if (result.isSuccess() && result.data != null) {
                nfcId = result.data.getUnique_id();
                submitNfc(forceNew);
              } else {
                handleError(new RuntimeException(), false);
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) {
                handleError(throwable, false);
              }
            }
        );
  }

  void finishOrSubmit() {
    // Without a name the read token goes back to the caller; with one, the update is sent with
    // forceNew true.
    if (hasNoName()) {
      returnResult();
    } else {
      submitNfc(true);
    }
  }

  void handleTechIntent(Intent intent) {
    // Intents with any other action are ignored.
    if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
      handleTag(intent.getParcelableExtra(NfcAdapter.EXTRA_TAG));
    }
  }


  private void handleError(Throwable error, boolean forCheckNfcBindStatus) {
    // Timeouts, refused connections and unresolved hosts show the no-network text; every other
    // throwable, including the RuntimeException used for failed replies, shows the unknown-error
    // text.
    if (error instanceof TimeoutException || error instanceof SocketTimeoutException || error instanceof ConnectException || error instanceof UnknownHostException) {
      messenger.showToast(context.getString(StringResIds.uum_status_no_network_hint));
    } else {
      String errMsg = context.getString(StringResIds.uum_error_unknown);
      messenger.showToast(errMsg);
    }
  }

  private Observable<JsonResult<NfcTransferResult>> buildTransferRequest() {
    // Schedulers and lifecycle binding are applied here, so callers subscribe directly.
    return nfcApi.checkNfcStatus(currentToken())
        .compose(new SchedulerTransformer<>())
        .compose(RxLifecycleUtils.bindToLifecycle(view));
  }

  private byte[] lastTwoBytes(byte[] response) {
    return new byte[]{response[response.length - 2], response[response.length - 1]};
  }

  private boolean isBatchAdd() {
    return "ADD_NFC_batch".equals(action);
  }

  private boolean hasNoName() {
    return TextUtils.isEmpty(pendingName);
  }

  private String currentToken() {
    // A null secret gives token; an NFC-type secret gives token and any other type gives altToken.
    if (secret != null) {
      if (DeviceDoorUtils.isNfcType(secret.getNfc_type())) {
        return token;
      } else {
        return altToken;
      }
    }
    return token;
  }

  private Observable<JsonResult<NfcAddBeanResult>> buildAddRequest() {
    // The site id goes in as read, without the empty-string fallback that submitNfc applies.
    NfcAddParam nfcAddParam = new NfcAddParam("", this.currentToken(), this.currentToken(),
        currentToken(), "", siteInfo.getCheckedBuildingId(), "");
    return nfcApi.addNfc(nfcAddParam);
  }
}
