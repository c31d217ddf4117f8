/*
 * Registers an NFC card by holding it to the phone. The presenter reads the tag from a new intent
 * and calls back showTagId and onTagRead, which enable Save. Save starts binding, and the
 * presenter then ends the screen through onCardAdded or onTransferred. If the card is already
 * bound, the presenter opens a dialog instead, and its confirm button re-enters the presenter with
 * a transfer. The worker fields only affect the header; whether a worker is present decides which
 * finishing path the presenter takes.
 */
package com.privovio.identification.ui.nfc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovio.basebusiness.helpers.NameUtils;
import com.privovio.basebusiness.image.ImageRequests;
import com.privovio.data.models.nfc.NfcToken;
import com.privovio.data.models.nfc.NfcTransferResult;
import com.privovio.identification.LayoutRes;
import com.privovio.identification.StringResIds;
import com.privovio.identification.ViewIds;
import com.privovio.identification.di.IdentificationComponentFactory;

import app.core.router.Router;
import app.mvp.MvpActivity;

/**
 * Registers an NFC card by holding it to the phone: a tag read through Android's NFC dispatch
 * (onNewIntent) or reader mode is shown, and saving binds it to the worker the screen was opened
 * for, or hands the card back to the caller when there is no worker.
 */
public class NfcActivity extends MvpActivity<NfcPresenter> implements NfcView {

  /**
   * Worker and launch flags; NfcActivityModule reads the matching extras, and the name and avatar
   * fields are read in onCreate.
   */
  public Boolean fromAddVisitor;

  public String workerAvatar;

  public String workerFirstName;

  public String workerLastName;

  /**
   * Passed on to the success screen as "FROM_LOCAL".
   */
  public boolean fromLocal;

  private TextView tvToken;

  private TextView tvTip;

  private TextView btSave;

  @Override
  protected void initLayout() {
    IdentificationComponentFactory.INSTANCE.inject(this);
  }

  @Override
  public int getLayoutId() {
    return LayoutRes.identification_activity_nfc;
  }

  @Override
  protected boolean isLightStatusBar() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tvToken = findViewById(com.privovio.identification.R.id.tvToken);
    tvTip = findViewById(ViewIds.tvTip);
    btSave = findViewById(ViewIds.btSave);
    TextView tvName = findViewById(ViewIds.tvName);
    ImageView ivAvatar = findViewById(ViewIds.ivAvatar);
    // With no first or last name the screen was opened without a worker, so the header with name
    // and avatar is hidden.
    String name = NameUtils.getDisplayName(workerFirstName, workerLastName, null);
    if (TextUtils.isEmpty(name)) {
      tvName.setVisibility(View.GONE);
      ivAvatar.setVisibility(View.GONE);
    } else {
      tvName.setText(name);
      ImageRequests.Companion.getInstance().fromUrl(workerAvatar)
          .withName(workerFirstName)
          .withInitials(workerLastName)
          .into(ivAvatar);
    }
    // Saving stays off until a tag has been read; onTagRead turns it on.
    btSave.setEnabled(false);
    btSave.setOnClickListener(v -> presenter.startBinding());
  }

  /**
   * Tags arrive here through foreground dispatch while the screen is in front.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The presenter takes the tag out of the intent and reports back through showTagId and
    // onTagRead.
    presenter.handleTechIntent(intent);
  }

  @Override
  public void setLoading(boolean show) {
    if (show) {
      showLoading();
    } else {
      dismissLoadingDialog();
    }
  }

  @Override
  public void hideLoading() {
    dismissLoadingDialog();
  }

  /**
   * The caller gets RESULT_OK with no data here, unlike onTransferred, which attaches the card.
   */
  @Override
  public void onCardAdded() {
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  public void onTagRead() {
    tvTip.setText(com.privovio.identification.R.string.identification_nfc_card_read);
    btSave.setEnabled(true);
  }

  /**
   * Opens the success screen with the bound card, hands the card back to the caller and closes.
   */
  @Override
  public void onTransferred(String pendingUserName, NfcTransferResult result) {
    // The success screen is started before this activity finishes, so it shows on top. Its result
    // goes back to whoever opened this screen.
    Router.build("/nfc/register/success")
        .withParcelable("EXTRA_DATA", result)
        .withBoolean("FROM_LOCAL", fromLocal)
        .navigate(this);
    Intent data = new Intent();
    // The caller receives the bound card as an NfcToken built from the result's note, token and
    // NFC id.
    data.putExtra("EXTRA_NFC_TOKEN", new NfcToken(result.getNote(), result.getToken(), result.getNfc_id()));
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  @Override
  public void showAlreadyBound() {
    new MaterialDialog.Builder(this)
        .content(com.privovio.identification.R.string.identification_nfc_ua_card_bound)
        .positiveText(StringResIds.uum_ok)
        .show();
  }

  @Override
  public void showTagId(String token) {
    tvToken.setText(token);
  }

  /**
   * The card belongs to someone else: confirming moves it to this worker.
   */
  @Override
  public void showBoundDialog(NfcTransferResult result, String nfcId) {
    // If the current owner is unknown, an empty name is put into the hint instead of failing.
    String owner = result == null || result.getCurrent_user() == null ? "" : result.getCurrent_user().getShowName();
    new MaterialDialog.Builder(this)
        .content(getString(StringResIds.identification_transfer_hint, owner))
        .positiveText(StringResIds.uum_nfc_transfer)
        .negativeText(StringResIds.uum_cancel)
        .onPositive((dialog, which) -> presenter.submitNfc(true))
        .show();
  }

  @Override
  public void showUserName(String name) {
    tvTip.setText(getString(com.privovio.identification.R.string.identification_nfc_card_owner, name));
  }

  @Override
  public void showTransferDialog(boolean show, String hint, String detail) {
    // A false flag only returns early; it does not dismiss a dialog that is already open.
    if (!show) {
      return;
    }
    new MaterialDialog.Builder(this)
        .title(hint)
        .content(detail)
        .positiveText(StringResIds.uum_nfc_transfer)
        .negativeText(StringResIds.uum_cancel)
        .onPositive((dialog, which) -> presenter.finishOrSubmit())
        .show();
  }
}
