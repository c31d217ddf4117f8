/*
 * Binds a row holder's four view fields to views found by id in the row layout, and clears them
 * again on unbind. The constructor fills every field at once, and an instance can be unbound only
 * once.
 */
package com.privovio.identification.ui.facemanage.FaceFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.identification.ViewIds;

public class FaceManageModel$ViewHolder_ViewBinding implements Unbinder {
    private FaceManageModel.ViewHolder target;

    public FaceManageModel$ViewHolder_ViewBinding(FaceManageModel.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the field's name if the view is missing or of the wrong type, so
        // a layout lacking any of these ids cannot be bound.
        target.ivAvatar = Utils.findRequiredViewAsType(source, ViewIds.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvStaffName = Utils.findRequiredViewAsType(source, ViewIds.tvStaffName, "field 'tvStaffName'", TextView.class);
        target.tvStaffEmail = Utils.findRequiredViewAsType(source, ViewIds.tvStaffEmail, "field 'tvStaffEmail'", TextView.class);
        target.tvRegisterStatue = Utils.findRequiredViewAsType(source, ViewIds.tvRegisterStatue, "field 'tvRegisterStatue'", TextView.class);
    }

    @Override
    public void unbind() {
        FaceManageModel.ViewHolder target = this.target;
        // A second unbind throws instead of clearing twice. The target reference is dropped before
        // its fields are nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivAvatar = null;
            target.tvStaffName = null;
            target.tvStaffEmail = null;
            target.tvRegisterStatue = null;
        }
    }
}
