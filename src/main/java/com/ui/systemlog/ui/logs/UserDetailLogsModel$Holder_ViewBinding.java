/*
 * Connects a user-detail log row holder to its views. There are three text views for time, log
 * text and category, and two image views for the event type and the credential type. The
 * constructor stores them all into the holder and unbind clears them.
 */
package com.ui.systemlog.ui.logs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import com.ui.systemlog.ViewIds;

public class UserDetailLogsModel$Holder_ViewBinding implements Unbinder {
    private UserDetailLogsModel.Holder target;

    public UserDetailLogsModel$Holder_ViewBinding(UserDetailLogsModel.Holder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the layout lacks the id or the
        // view has another type.
        target.tvTime = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tvTime, "field 'tvTime'", TextView.class);
        target.tvLog = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tvLog, "field 'tvLog'", TextView.class);
        target.tvCategory = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tvCategory, "field 'tvCategory'", TextView.class);
        // The two image views are looked up as ImageView, so a layout placing another view type
        // under these ids fails here.
        target.ivType = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.ivType, "field 'ivType'", ImageView.class);
        target.ivCredentialType = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.ivCredentialType, "field 'ivCredentialType'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserDetailLogsModel.Holder target = this.target;
        // The first unbind nulls the target, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All five references are dropped, so the holder no longer points at the row's views.
        target.tvTime = null;
        target.tvLog = null;
        target.tvCategory = null;
        target.ivType = null;
        target.ivCredentialType = null;
    }
}
