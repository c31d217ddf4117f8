/*
 * Builds a bottom sheet of card actions from one NfcManageResult and forwards the chosen action to
 * the listener. A lost card (status 3) gets only Recover. Any other status gets Report loss, plus
 * Replace and Unassign when fromOperator is false. A Cancel row always ends the sheet. Call
 * setWithName and setListener before showActionSheet, because the sheet reads them while it is
 * being built.
 */
package com.privovio.identification.ui.nfcmanager;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.privovio.basebusiness.helpers.NameUtils;
import com.privovio.data.models.nfc.NfcManageResult;
import com.privovio.identification.ColorRes;
import com.privovio.identification.StringResIds;

import org.michaelbel.bottomsheet.BottomSheet;
import org.michaelbel.bottomsheet.BottomSheetItem;

/**
 * The actions offered for a worker's NFC card, in a bottom sheet: a lost card (status 3) can be
 * recovered; an assigned card can be reported lost, and, unless the worker acts on their own card
 * (fromOperator), replaced or unassigned. The listener does the work.
 */
public class NfcActionHelper {

  private final Context context;

  private final boolean fromOperator;

  /**
   * When true, the sheet is titled with the worker's display name.
   */
  private boolean withName = true;

  /**
   * May stay null; the rows then do nothing when tapped.
   */
  private NfcActionListener listener;

  public NfcActionHelper(Context context, boolean fromOperator) {
    this.context = context;
    this.fromOperator = fromOperator;
  }

  public void setWithName(boolean withName) {
    this.withName = withName;
  }

  public void setListener(NfcActionListener listener) {
    this.listener = listener;
  }

  public void showActionSheet(NfcManageResult result) {
    BottomSheet.Builder builder = new BottomSheet.Builder(context);
    builder.setCancelable(true);
    if (withName) {
      builder.setTitle(NameUtils.getDisplayName(result.getFirstName(), result.getLastName(), result.getName()));
    }
    int black = ContextCompat.getColor(context, ColorRes.black);
    int red = ContextCompat.getColor(context, ColorRes.red);
    // Read once and captured by the row lambdas, so each tap reports the card id the sheet was
    // built for.
    String nfcId = result.getNfc_id();
    // Status 3 marks a lost card, so the only action offered is recovering it.
    if (result.getStatus() == 3) {
      builder.addItem(new BottomSheetItem(context.getString(StringResIds.uum_nfc_recover), black, null), v -> {
        if (listener != null) listener.onRecover(nfcId, result);
      });
    } else {
      builder.addItem(new BottomSheetItem(context.getString(StringResIds.uum_nfc_report_loss), red, null), v -> {
        if (listener != null) listener.onReportLoss(nfcId, result);
      });
      // Replace and unassign are only offered when fromOperator is false.
      if (!fromOperator) {
        builder.addItem(new BottomSheetItem(context.getString(StringResIds.uum_nfc_replace), black, null), v -> {
          // Replace passes the worker id from getId rather than the NFC id that the other actions
          // pass.
          if (listener != null) listener.onReplace(result.getId(), result);
        });
        builder.addItem(new BottomSheetItem(context.getString(StringResIds.identification_nfc_unassign_card), red, null), v -> {
          if (listener != null) listener.onUnbind(nfcId, result);
        });
      }
    }
    // Cancel has no click handler of its own.
    builder.addItem(new BottomSheetItem(context.getString(StringResIds.uum_nfc_cancel), black, null), null);
    builder.show();
  }

  /**
   * Implemented by the screen that shows the sheet and does the network work; the first argument
   * is an NFC id except for onReplace.
   */
  public interface NfcActionListener {
    void onRecover(String nfcId, NfcManageResult operationResult);

    void onReportLoss(String nfcId, NfcManageResult operationResult);

    void onReplace(String staffId, NfcManageResult operationResult);

    void onUnbind(String nfcId, NfcManageResult operationResult);
  }
}
