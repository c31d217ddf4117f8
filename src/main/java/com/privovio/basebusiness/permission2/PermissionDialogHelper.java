package com.privovio.basebusiness.permission2;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.privovio.basebusiness.R;

import h.a.a.b;
import h.a.a.f_2;

import java.util.List;

public class PermissionDialogHelper {

    private final Context context;

    public PermissionDialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Lists the denied permissions in a dialog; resume asks for the whole list again, cancel only
     * closes the dialog.
     */
    public void showPermissionFailedDialog(final List<String> permissions) {

        // The message names only the permissions from the list that are still denied, one per
        // line.
        final List<String> deniedPermissions = com.yanzhenjie.permission.c.a.a(context, permissions);
        String deniedPermissionMessage = context.getString(R.string.rationale_message_permission_always_failed, TextUtils.join("\n", deniedPermissions));
        f_2.d builder = new f_2.d(context);
        builder.h(deniedPermissionMessage);
        builder.C(R.string.rationale_dialog_resume);
        builder.w(R.string.rationale_dialog_cancel);
        builder.z(new f_2.m_2() {
            @Override
            public void a(f_2 dialog, b which) {
                // The cast throws ClassCastException unless the Context given to the constructor
                // is a FragmentActivity.
                h.k.a.k.f_2 request = h.k.a.b.b((FragmentActivity) context).a(permissions);
                // If the user refuses again, a second rationale without the permission list is
                // shown.
                request.h((scope, deniedList) -> scope.a(deniedList, context.getString(R.string.rationale_message_permission_always_failed_no_format), "OK", "Cancel"));
                // The outcome is only logged; callers receive no result.
                request.j((boolean allGranted, List<String> acceptedPermissions, List<String> deniedPermissions1) -> {
                    if (allGranted) {
                        timber.log.Timber.d("Request Permission Success");
                    } else {
                        timber.log.Timber.d("Request Permission Fail");
                    }
                });
            }
        });
        builder.y(new f_2.m_2() {
            @Override
            public void a(f_2 dialog, b which) {
            }
        });
        builder.E();
    }

}
