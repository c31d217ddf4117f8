/*
 * Maps the nine views of a member row onto RoleMemberListModel.Holder when a row is bound to its
 * layout, and clears all nine on unbind. A Holder's fields are therefore set only between these
 * two calls, and RoleMemberListModel.bind relies on them being present.
 */
package com.privovio.rolemanage.ui.role;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.privovio.rolemanage.ViewIds;

public class RoleMemberListModel$Holder_ViewBinding implements Unbinder {
    private RoleMemberListModel.Holder target;

    public RoleMemberListModel$Holder_ViewBinding(RoleMemberListModel.Holder target, View view) {
        this.target = target;
        // All lookups are required; a row layout missing any of these ids fails here with an
        // exception naming the field.
        target.ivAvatar = Utils.findRequiredViewAsType(view, ViewIds.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(view, ViewIds.tvName, "field 'tvName'", TextView.class);
        target.tvMail = Utils.findRequiredViewAsType(view, ViewIds.tvMail, "field 'tvMail'", TextView.class);
        target.ivRole = Utils.findRequiredViewAsType(view, ViewIds.ivRole, "field 'ivRole'", ImageView.class);
        target.tvValue = Utils.findRequiredViewAsType(view, ViewIds.tvValue, "field 'tvValue'", TextView.class);
        // spacer and contentView are kept as plain View because no narrower type is requested for
        // them.
        target.spacer = Utils.findRequiredView(view, ViewIds.spacer, "field 'spacer'");
        target.swipeLayout = Utils.findRequiredViewAsType(view, ViewIds.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
        target.tvDelete = Utils.findRequiredViewAsType(view, ViewIds.tvDelete, "field 'tvDelete'", TextView.class);
        target.contentView = Utils.findRequiredView(view, ViewIds.contentView, "field 'contentView'");
    }

    @Override
    public void unbind() {
        RoleMemberListModel.Holder target = this.target;
        if (target == null) {
            // After the first unbind the target is null, so a second call throws instead of
            // clearing again.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivAvatar = null;
            target.tvName = null;
            target.tvMail = null;
            target.ivRole = null;
            target.tvValue = null;
            target.spacer = null;
            target.swipeLayout = null;
            target.tvDelete = null;
            target.contentView = null;
        }
    }
}
