/*
 * Offers edit and delete actions for one face result in a bottom sheet and reports the choice to a
 * listener. Edit reports at once. Delete first opens a confirmation dialog and reports only when
 * its positive button is pressed. The showName flag decides whether that dialog names the person.
 */
package com.privovio.identification.ui.facemanage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.privovio.data.models.facepp.FaceManageResult;
import com.privovio.identification.ColorRes;
import com.privovio.identification.StringResIds;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.michaelbel.bottomsheet.BottomSheet;

public class FaceManageMenu {
    private Context context;
    /**
     * When true, the delete prompt includes the result's name if it has one; it defaults to false.
     */
    private boolean showName;

    /**
     * Read at click time, not when the sheet is built, so it may be set or changed after show. A
     * null listener makes both actions do nothing.
     */
    private FaceManageMenuListener listener;

    public interface FaceManageMenuListener {
        void onEdit(FaceManageResult item);

        void onDelete(FaceManageResult item);
    }

    public FaceManageMenu(Context context) {
        this.context = context;
    }

    public void setListener(FaceManageMenuListener listener) {
        this.listener = listener;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    public void show(FaceManageResult result) {
        // A new sheet is built on each call, and the result is captured by the item handlers, so
        // repeated calls show separate sheets for their own results.
        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        builder.setCancelable(true);
        int black = ContextCompat.getColor(context, ColorRes.black);
        int red = ContextCompat.getColor(context, ColorRes.red);
        builder.addItem(new org.michaelbel.bottomsheet.BottomSheetItem(context.getString(StringResIds.uum_face_id_edit), black, null), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit(result);
                }
            }
        });
        builder.addItem(new org.michaelbel.bottomsheet.BottomSheetItem(context.getString(StringResIds.uum_nfc_delete), red, null), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String delete = context.getString(StringResIds.uum_faceId_delete_content);

                String content;
                // The named form is used only when showName is on and the name is non-empty; for a
                // name of "Anna", the format string receives "Anna's". Otherwise the generic
                // prompt is shown.
                if (showName && !TextUtils.isEmpty(result.getName())) {
                    content = context.getString(StringResIds.uum_faceId_delete_content_with_name, result.getName() + "'s");
                } else {
                    content = delete;
                }

                MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                builder.content(content);
                builder.positiveText(StringResIds.uum_delete);
                builder.negativeText(StringResIds.uum_cancel);
                // Only the positive button reports; the cancel button reports nothing.
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (FaceManageMenu.this.listener != null) {
                            FaceManageMenu.this.listener.onDelete(result);
                        }
                    }
                });
                builder.show();
            }
        });
        builder.show();
    }
}
