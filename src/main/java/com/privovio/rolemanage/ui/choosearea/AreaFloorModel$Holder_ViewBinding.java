/*
 * Binds the floor row holder's two views by id. The constructor assigns them to the holder, and
 * unbind clears those references.
 */
package com.privovio.rolemanage.ui.choosearea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.rolemanage.ViewIds;

public class AreaFloorModel$Holder_ViewBinding implements Unbinder {
    private AreaFloorModel.Holder target;

    public AreaFloorModel$Holder_ViewBinding(AreaFloorModel.Holder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong class.
        target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, ViewIds.ivArrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        AreaFloorModel.Holder target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivArrow = null;
    }
}
