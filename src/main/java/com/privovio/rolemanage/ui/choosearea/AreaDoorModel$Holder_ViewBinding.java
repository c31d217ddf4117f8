/*
 * Binds the door row holder's views by id. The constructor looks up each required view and assigns
 * it to the holder, and unbind clears those references.
 */
package com.privovio.rolemanage.ui.choosearea;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.rolemanage.ViewIds;

public class AreaDoorModel$Holder_ViewBinding implements Unbinder {
    private AreaDoorModel.Holder target;

    public AreaDoorModel$Holder_ViewBinding(AreaDoorModel.Holder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class, and
        // the message names the field.
        target.ivDoor = Utils.findRequiredViewAsType(source, ViewIds.ivDoor, "field 'ivDoor'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, ViewIds.cbCheck, "field 'cbCheck'", CheckBox.class);
    }

    @Override
    public void unbind() {
        AreaDoorModel.Holder target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDoor = null;
        target.tvName = null;
        target.cbCheck = null;
    }
}
