/*
 * Binds the building row holder's views by id. The constructor looks up each required view and
 * assigns it to the holder, and unbind clears those references.
 */
package com.privovio.rolemanage.ui.choosearea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.rolemanage.ViewIds;

public class AreaBuildingModel$Holder_ViewBinding implements Unbinder {
    private AreaBuildingModel.Holder target;

    public AreaBuildingModel$Holder_ViewBinding(AreaBuildingModel.Holder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class, and
        // the message names the field.
        target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, ViewIds.ivArrow, "field 'ivArrow'", ImageView.class);
        target.tvCheckedCount = Utils.findRequiredViewAsType(source, ViewIds.tvCheckedCount, "field 'tvCheckedCount'", TextView.class);
    }

    @Override
    public void unbind() {
        AreaBuildingModel.Holder target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivArrow = null;
        target.tvCheckedCount = null;
    }
}
