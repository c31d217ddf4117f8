/*
 * Shows a dialog listing permissions that were refused. Confirming it asks for the same
 * permissions again through PermissionX, which shows an explanation dialog for any that are still
 * denied. The final outcome is only logged.
 */
package com.privovio.basebusiness.permission2;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.privovio.basebusiness.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

public class PermissionDialogHelper {

    private final Context context;

    public PermissionDialogHelper(Context context) {
        this.context = context;
    }

    public void showPermissionFailedDialog(final List<String> permissions) {

        // Permission.transformText turns the raw permission strings into readable names, and the
        // next line joins them one per line into the message.
        final List<String> deniedPermissions = com.yanzhenjie.permission.runtime.Permission.transformText(context, permissions);
        String deniedPermissionMessage = context.getString(R.string.rationale_message_permission_always_failed, TextUtils.join("\n", deniedPermissions));
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.content(deniedPermissionMessage);
        builder.positiveText(R.string.rationale_dialog_resume);
        builder.negativeText(R.string.rationale_dialog_cancel);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Because of this cast, the Context given to the constructor must be a
                // FragmentActivity, or tapping the positive button throws ClassCastException.
                PermissionBuilder request = PermissionX.init((FragmentActivity) context).permissions(permissions);
                // When PermissionX reports permissions that need an explanation, it shows its own
                // reason dialog with fixed "OK" and "Cancel" labels.
                request.onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, context.getString(R.string.rationale_message_permission_always_failed_no_format), "OK", "Cancel"));
                // Neither branch changes any state, so nothing outside this callback learns the
                // result.
                request.request((boolean allGranted, List<String> acceptedPermissions, List<String> deniedPermissions1) -> {
                    if (allGranted) {
                        timber.log.Timber.d("Request Permission Success");
                    } else {
                        timber.log.Timber.d("Request Permission Fail");
                    }
                });
            }
        });
        // Cancel has no action of its own.
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
            }
        });
        builder.show();
    }

}
