/*
 * Shows a bottom sheet with Edit and Delete actions for one FaceManageResult and passes the chosen
 * action to an OnFaceActionListener. Edit calls back at once. Delete opens a confirmation dialog
 * and calls back only from its positive button. Configure it with setCancelable and
 * setOperationListener before calling bind, which reads both.
 */
package com.privovio.identification.ui.facemanage;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovio.data.models.facepp.FaceManageResult;
import com.privovio.identification.ColorRes;
import com.privovio.identification.StringResIds;

import org.michaelbel.bottomsheet.BottomSheet;
import org.michaelbel.bottomsheet.BottomSheetItem;

/**
 * The actions on a registered face, in a bottom sheet: Edit reports success with the face (the
 * caller then registers a new one), Delete asks for confirmation first.
 */
public class FaceManageDialog {

  private final Context context;

  /**
   * Defaults to true. bind reads it once, so a change only affects sheets built afterwards.
   */
  private boolean cancelable = true;

  /**
   * May stay null, in which case both actions close without any callback.
   */
  private OnFaceActionListener listener;

  public FaceManageDialog(Context context) {
    this.context = context;
  }

  public void setCancelable(boolean cancelable) {
    this.cancelable = cancelable;
  }

  public void setOperationListener(OnFaceActionListener listener) {
    this.listener = listener;
  }

  /**
   * Each call builds and shows a new sheet; the lambdas capture result, so callbacks receive the
   * item that was bound.
   */
  public void bind(FaceManageResult result) {
    BottomSheet.Builder builder = new BottomSheet.Builder(context);
    builder.setCancelable(cancelable);
    int black = ContextCompat.getColor(context, ColorRes.black);
    int red = ContextCompat.getColor(context, ColorRes.red);
    builder.addItem(new BottomSheetItem(context.getString(StringResIds.uum_face_id_edit), black, null), v -> {
      if (listener != null) listener.onSuccess(result);
    });
    builder.addItem(new BottomSheetItem(context.getString(StringResIds.uum_nfc_delete), red, null), v -> {
      // A blank name selects the generic message; otherwise the name with "'s" appended fills the
      // format argument, so a name X gives "X's".
      String content = TextUtils.isEmpty(result.getName())
          ? context.getString(StringResIds.uum_faceId_delete_content)
          : context.getString(StringResIds.uum_faceId_delete_content_with_name, result.getName() + "'s");
      new MaterialDialog.Builder(context)
          .content(content)
          .positiveText(StringResIds.uum_delete)
          .negativeText(StringResIds.uum_cancel)
          .onPositive((dialog, which) -> {
            // Delete reaches the listener only through this positive button; cancelling does
            // nothing.
            if (listener != null) listener.onDelete(result);
          })
          .show();
    });
    builder.show();
  }

  public interface OnFaceActionListener {
    void onSuccess(FaceManageResult operationResult);

    void onDelete(FaceManageResult item);
  }
}
