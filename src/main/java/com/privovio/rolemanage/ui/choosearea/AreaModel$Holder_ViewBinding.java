/*
 * Binds the area row holder's icon, divider, label and checkbox by id. The constructor assigns
 * them to the holder, and unbind clears those references.
 */
package com.privovio.rolemanage.ui.choosearea;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.rolemanage.ViewIds;

public class AreaModel$Holder_ViewBinding implements Unbinder {
    private AreaModel.Holder target;

    public AreaModel$Holder_ViewBinding(AreaModel.Holder target, View source) {
        this.target = target;

        target.icArea = Utils.findRequiredViewAsType(source, ViewIds.icArea, "field 'icArea'", ImageView.class);
        // The divider is only checked for presence and not cast, since the holder stores it as a
        // plain View.
        target.divider = Utils.findRequiredView(source, ViewIds.divider, "field 'divider'");
        target.tvArea = Utils.findRequiredViewAsType(source, ViewIds.tvArea, "field 'tvArea'", TextView.class);
        // This lookup throws if the id is absent or the view is not a CheckBox.
        target.cbCheck = Utils.findRequiredViewAsType(source, ViewIds.cbCheck, "field 'cbCheck'", CheckBox.class);
    }

    @Override
    public void unbind() {
        AreaModel.Holder target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icArea = null;
        target.divider = null;
        target.tvArea = null;
        target.cbCheck = null;
    }
}
